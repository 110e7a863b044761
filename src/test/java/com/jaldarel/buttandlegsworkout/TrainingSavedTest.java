/*
 * Tests of the saved-trainings list. A saved training is a row of custom_trainings_config holding
 * a name, a type, a preview drawable and a JSON configuration of parallel exerciseIds and
 * repetitions. The screen lists the rows of the type given as an extra. A tap opens
 * TrainingActivity with mode "butt" for type 1 or "legs" for type 2, together with the parsed
 * TrainingModel. The delete button removes the row from both the list and the table.
 */
package com.jaldarel.buttandlegsworkout;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarel.buttandlegsworkout.training.TrainingActivity;
import com.jaldarel.buttandlegsworkout.training_saved.TrainingSavedActivity;

import org.junit.Test;

import java.util.Arrays;

import app.support.TrainingDatabaseHelper;
import model.TrainingModel;

public class TrainingSavedTest extends AppTestSupport {

    private void save(String name, int type, String configuration) {
        // The table is created before the insert, so the first save in a test has a table to write
        // to.
        TrainingDatabaseHelper.getInstance(app).createCustomConfigTable(db());
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("type", type);
        values.put("preview", R.drawable.deadlift1);
        values.put("configuration", configuration);
        db().insert("custom_trainings_config", null, values);
    }

    @Test
    public void savedTrainingsOfOneTypeOpenAndDelete() {
        save("Glutes", 1, "{\"exerciseIds\":[2,4],\"repetitions\":[15,9]}");
        save("Legs day", 2, "{\"exerciseIds\":[18],\"repetitions\":[20]}");
        save("Quick", 1, "{\"exerciseIds\":[1],\"repetitions\":[5]}");

        TrainingSavedActivity butt = start(TrainingSavedActivity.class,
                intent(TrainingSavedActivity.class).putExtra("type", 1));
        RecyclerView list = butt.findViewById(R.id.recycler_view);
        // Only the two type-1 rows are listed, in insertion order, so "Quick" is second.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Quick", text(row(list, 1), R.id.txt_training_name));

        row(list, 0).performClick();
        Intent training = nextStarted(butt);
        assertEquals(TrainingActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("butt", training.getStringExtra("training_mode"));
        TrainingModel model = (TrainingModel) training.getSerializableExtra("training_model");
        // The JSON arrays become the model's lists: ids [2, 4] and repetitions [15, 9].
        assertEquals(Arrays.asList(2, 4), model.getExerciseIds());
        assertEquals(Arrays.asList(15, 9), model.getRepetitions());

        // A second tap on the row on its way out deletes nothing more.
        View deleted = row(list, 0);
        click(deleted, R.id.btn_delete);
        click(deleted, R.id.btn_delete);
        assertEquals(1, list.getAdapter().getItemCount());
        // Two taps remove exactly one row: the list drops from 2 to 1 and the table from 3 to 2.
        assertEquals(2, db().rawQuery("SELECT * FROM custom_trainings_config", null).getCount());
        row(list, 0).performClick();
        // The remaining row is "Quick", whose single exercise is id 1.
        assertEquals(Arrays.asList(1), ((TrainingModel) nextStarted(butt)
                .getSerializableExtra("training_model")).getExerciseIds());

        TrainingSavedActivity legs = start(TrainingSavedActivity.class,
                intent(TrainingSavedActivity.class).putExtra("type", 2));
        RecyclerView legsList = legs.findViewById(R.id.recycler_view);
        assertEquals("Legs day", text(row(legsList, 0), R.id.txt_training_name));
        row(legsList, 0).performClick();
        assertEquals("legs", nextStarted(legs).getStringExtra("training_mode"));
    }
}
