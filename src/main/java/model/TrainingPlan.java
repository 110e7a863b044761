package model;

import java.util.ArrayList;

/**
 * The 30-day course as read from assets/training.json, one training a day.
 */
public class TrainingPlan {

    /**
     * Has no setter, so the list is the one read from the JSON.
     */
    private ArrayList<TrainingModel> trainings;

    public ArrayList<TrainingModel> getTrainings() {
        return trainings;
    }
}
