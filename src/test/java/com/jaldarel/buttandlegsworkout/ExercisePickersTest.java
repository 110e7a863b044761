/*
 * Exercises the butt and legs pickers: selecting rows, changing repetitions, then either starting
 * a training or saving it to custom_trainings_config and then starting it. A started training is
 * read back from the launched intent's training_mode and its serialized TrainingModel. A saved one
 * is read straight from the database, and its configuration is parsed with Gson. The tests pin how
 * list positions map to exercise ids, the default of 12 repetitions, and how unnamed saves get
 * numbered names from a stored counter.
 */
package com.jaldarel.buttandlegsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jaldarel.buttandlegsworkout.exercises_butt.ExercisesButtActivity;
import com.jaldarel.buttandlegsworkout.exercises_legs.ExercisesLegsActivity;
import com.jaldarel.buttandlegsworkout.training.TrainingActivity;
import com.jaldarel.buttandlegsworkout.training_saved.TrainingSavedActivity;

import org.junit.Test;

import java.util.Arrays;

import model.TrainingModel;

public class ExercisePickersTest extends AppTestSupport {

    /**
     * Clicks a button on the newest dialog and idles so the callback's work runs. It returns that
     * dialog for callers that still need it.
     */
    private static MaterialDialog dialogClick(DialogAction action) {
        MaterialDialog dialog = (MaterialDialog) latestDialog();
        dialog.getActionButton(action).performClick();
        idle(0);
        return dialog;
    }

    private static TrainingModel startedTraining(Activity picker, String mode) {
        Intent training = nextStarted(picker);
        assertEquals(TrainingActivity.class.getName(), training.getComponent().getClassName());
        assertEquals(mode, training.getStringExtra("training_mode"));
        // The model arrives as a Serializable extra, which TrainingModel implements.
        return (TrainingModel) training.getSerializableExtra("training_model");
    }

    private String[] saved(String name) {
        // Returns type, preview and configuration as strings, read from the first matching row, or
        // null when no row has that name.
        Cursor c = db().rawQuery("SELECT type, preview, configuration FROM custom_trainings_config"
                + " WHERE name = ?", new String[]{name});
        if (!c.moveToFirst()) return null;
        String[] row = {c.getString(0), c.getString(1), c.getString(2)};
        c.close();
        return row;
    }

    @Test
    public void buttPickerSelectsChangesRepetitionsAndStarts() {
        ExercisesButtActivity picker = start(ExercisesButtActivity.class,
                intent(ExercisesButtActivity.class));
        View screen = picker.getWindow().getDecorView();
        click(screen, R.id.activity_exercises_fab);
        // With nothing selected, the fab shows a hint on the screen instead of a dialog.
        assertNotNull(find(screen, app.getString(2131886239)));

        RecyclerView list = picker.findViewById(R.id.activity_exercises_recycler_view);
        assertEquals(13, list.getAdapter().getItemCount());
        // Rows 0, 4 and 9 are selected. In this list an exercise id is its position plus one, so
        // rows 0 and 4 become ids 1 and 5.
        row(list, 0).performClick();
        row(list, 4).performClick();
        row(list, 9).performClick();
        // Starting from 12, two increases give row 0 a count of 14, and one decrease gives row 4 a
        // count of 11.
        click(row(list, 0), R.id.exercise_item_increase_button);
        click(row(list, 0), R.id.exercise_item_increase_button);
        click(row(list, 4), R.id.exercise_item_decrease_button);
        assertEquals(String.format(app.getString(R.string.repetitions_training), 14),
                text(row(list, 0), R.id.exercise_item_reps_text));
        // A second tap leaves the exercise out again, with its repetitions, and changing those
        // leaves the training as it is.
        row(list, 9).performClick();
        click(row(list, 9), R.id.exercise_item_increase_button);

        click(screen, R.id.activity_exercises_fab);
        assertEquals(app.getString(R.string.start_save_title),
                ((MaterialDialog) latestDialog()).getTitleView().getText().toString());
        dialogClick(DialogAction.POSITIVE);
        TrainingModel training = startedTraining(picker, "butt");
        // Ids follow list order, and row 9 is left out because it was deselected.
        assertEquals(Arrays.asList(1, 5), training.getExerciseIds());
        assertEquals(Arrays.asList(14, 11), training.getRepetitions());

        clickText(picker, app.getString(R.string.saved_trainings));
        Intent saved = nextStarted(picker);
        assertEquals(TrainingSavedActivity.class.getName(), saved.getComponent().getClassName());
        // This picker opens the saved list with type 1.
        assertEquals(1, saved.getIntExtra("type", 0));
    }

    @Test
    public void buttPickerSavesUnderATypedOrNumberedNameThenStarts() {
        ExercisesButtActivity picker = start(ExercisesButtActivity.class,
                intent(ExercisesButtActivity.class));
        RecyclerView list = picker.findViewById(R.id.activity_exercises_recycler_view);
        row(list, 2).performClick();
        row(list, 6).performClick();

        // Three saves: one with a typed name and two left empty, which get the numbered default
        // names 1 and 2.
        for (String typed : new String[]{"Morning", "", ""}) {
            click(picker.getWindow().getDecorView(), R.id.activity_exercises_fab);
            dialogClick(DialogAction.NEGATIVE);
            MaterialDialog name = (MaterialDialog) latestDialog();
            assertEquals(app.getString(R.string.enter_save_name_title), name.getTitleView().getText().toString());
            name.getInputEditText().setText(typed);
            dialogClick(DialogAction.POSITIVE);
            // After each save the training starts; rows 2 and 6 map to ids 3 and 7.
            assertEquals(Arrays.asList(3, 7), startedTraining(picker, "butt").getExerciseIds());
        }

        String[] morning = saved("Morning");
        assertEquals("1", morning[0]);
        // The preview column holds a drawable id stored as text.
        assertEquals(Integer.toString(2131165648), morning[1]);
        TrainingModel stored = new Gson().fromJson(morning[2], TrainingModel.class);
        // Repetitions that were never changed keep the default of 12.
        assertEquals(Arrays.asList(12, 12), stored.getRepetitions());
        String numbered = app.getString(R.string.custom_training_default_name);
        assertNotNull(saved(numbered + " 1"));
        assertNotNull(saved(numbered + " 2"));
        // The counter holds the last number used, which is 2 after two unnamed saves.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app)
                .getInt("custom_training_counter", 0));
    }

    @Test
    public void legsPickerStartsAndSavesItsExercisesFromFourteen() {
        ExercisesLegsActivity picker = start(ExercisesLegsActivity.class,
                intent(ExercisesLegsActivity.class));
        View screen = picker.getWindow().getDecorView();
        click(screen, R.id.fab);
        assertNotNull(find(screen, app.getString(R.string.choose_exercises_snackbar)));

        RecyclerView list = picker.findViewById(R.id.recycler);
        // This list has eleven rows and its ids start at 14, so row 0 is id 14 and row 10 is id
        // 24.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.calf_raise), text(row(list, 9), R.id.name));
        row(list, 0).performClick();
        row(list, 10).performClick();
        // Row 10 goes from 12 to 13 and row 0 from 12 to 11. Row 1 is changed but never selected,
        // so it stays out of the training.
        click(row(list, 10), R.id.plus_button);
        click(row(list, 0), R.id.minus_button);
        click(row(list, 1), R.id.plus_button);

        click(screen, R.id.fab);
        dialogClick(DialogAction.POSITIVE);
        TrainingModel training = startedTraining(picker, "legs");
        assertEquals(Arrays.asList(14, 24), training.getExerciseIds());
        assertEquals(Arrays.asList(11, 13), training.getRepetitions());

        click(screen, R.id.fab);
        dialogClick(DialogAction.NEGATIVE);
        dialogClick(DialogAction.POSITIVE);
        String[] row = saved(app.getString(R.string.custom_training_default_name) + " 1");
        // Legs saves use type 2, where butt saves use type 1.
        assertEquals("2", row[0]);
        assertEquals(Integer.toString(R.drawable.calf_raise_with_dumbbells1), row[1]);
        // Saving and then starting must launch the training in legs mode.
        assertEquals("legs", nextStarted(picker).getStringExtra("training_mode"));
    }
}
