/*
 * Reads the bundled training.json asset and parses it with Gson into a TrainingPlan. It then
 * returns either the exercise ids of the first 30 trainings or a single training by index. Each
 * call reopens and reparses the asset, and an IOException is printed and turned into a null
 * result.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;

import model.TrainingModel;
import model.TrainingPlan;

public class TrainingRepository {
    private Context context;
    private SharedPreferences preferences;

    public TrainingRepository(Context context) {

        this.context = context;
        preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
    }

    /**
     * Returns the ids in training order, with index 0 for the first entry; if the plan has fewer
     * than 30 trainings, get throws IndexOutOfBoundsException, which is not caught here.
     */
    public ArrayList loadExerciseIds(){

        ArrayList<Integer> exercisesIds = new ArrayList<>();

        Gson gson = new Gson();

        String json = "";

        try {
            InputStream is = context.getAssets().open("training.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            // Decodes the bytes explicitly as UTF-8 rather than using the platform's default
            // charset.
            json = new String(buffer, "UTF-8");

            TrainingPlan trainingPlan = gson.fromJson(json, TrainingPlan.class);

            for (int i=0;i<30;i++){
                exercisesIds
                        .add(trainingPlan.getTrainings()
                        .get(i)
                        .getExerciseId());
            }

            return exercisesIds;

        } catch (java.io.IOException ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * day is a zero-based list index, so the first training is day 0; an index outside the list
     * throws rather than returning null.
     */
    public TrainingModel loadTrainingDay(int day){

        Gson gson = new Gson();

        String json;

        try {
            InputStream is = context.getAssets().open("training.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");

            TrainingPlan trainingPlan = gson.fromJson(json, TrainingPlan.class);

            return trainingPlan
                    .getTrainings()
                    .get(day);

        } catch (java.io.IOException ex) {
            ex.printStackTrace();
            return null;
        }

    }
}
