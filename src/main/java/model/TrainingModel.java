package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One training: exercise ids and their repetitions as parallel lists. In the course plan
 * exerciseId holds the day's total repetitions, which the course list uses for its duration.
 */
public class TrainingModel implements Serializable {

    /**
     * Parallel with repetitions: index i of both lists describes one exercise, e.g. ids [3] with
     * repetitions [8].
     */
    private ArrayList<Integer> exerciseIds;
    private ArrayList<Integer> repetitions;
    /**
     * Has no setter here; it is only ever read from a deserialised model.
     */
    private int exerciseId;

    public ArrayList<Integer> getExerciseIds() {
        return exerciseIds;
    }

    public void setExerciseIds(ArrayList<Integer> exerciseIds) {
        this.exerciseIds = exerciseIds;
    }

    public ArrayList<Integer> getRepetitions() {
        return repetitions;
    }

    public void setRepetitions(ArrayList<Integer> repetitions) {
        this.repetitions = repetitions;
    }

    public int getExerciseId() {
        return exerciseId;
    }
}
