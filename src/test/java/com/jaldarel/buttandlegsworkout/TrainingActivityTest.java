/*
 * Tests of the workout screen. It starts either in "course" mode for a numbered day or in
 * "butt"/"legs" mode with a serialized TrainingModel, and lists the exercises still to do in a
 * dialog fragment tagged "dialog". The start button runs a starting countdown and then counts
 * repetitions down. A press while counting pauses, and the next press resumes. Each finished
 * exercise is saved at once: a course day into its "results" row, and a custom training into
 * today's "results_butt_legs" row, which the first save creates and later saves add to.
 */
package com.jaldarel.buttandlegsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarel.buttandlegsworkout.training.TrainingActivity;
import com.jaldarel.buttandlegsworkout.training_end.EndTrainingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import model.TrainingModel;

public class TrainingActivityTest extends AppTestSupport {

    private TrainingActivity courseDay(int day) {
        return start(TrainingActivity.class, intent(TrainingActivity.class)
                .putExtra("training_mode", "course").putExtra("training_day", day));
    }

    /**
     * Ids and repetitions pair by position, so {1, 2} with {3, 2} means 3 repetitions of exercise
     * 1, then 2 of exercise 2.
     */
    private TrainingActivity custom(String mode, Integer[] ids, Integer[] repetitions) {
        TrainingModel model = new TrainingModel();
        model.setExerciseIds(new ArrayList<>(Arrays.asList(ids)));
        model.setRepetitions(new ArrayList<>(Arrays.asList(repetitions)));
        return start(TrainingActivity.class, intent(TrainingActivity.class)
                .putExtra("training_mode", mode).putExtra("training_model", model));
    }

    /**
     * Columns 0 to 5 hold the six exercises' saved repetitions, 6 and 7 the butt and legs totals,
     * and 8 percent_done. The day's row must exist, or moveToFirst fails and getInt throws.
     */
    private int[] dayRow(int day) {
        Cursor c = db().rawQuery("SELECT exercise_1, exercise_2, exercise_3, exercise_4, exercise_5,"
                + " exercise_6, total_exercise_butt, total_exercise_legs, percent_done"
                + " FROM results WHERE day = " + day, null);
        c.moveToFirst();
        int[] row = new int[9];
        for (int i = 0; i < 9; i++) row[i] = c.getInt(i);
        c.close();
        return row;
    }

    private void setPercent(int day, int percent) {
        ContentValues values = new ContentValues();
        values.put("percent_done", percent);
        db().update("results", values, "day = " + day, null);
    }

    private static String shown(TrainingActivity training, int id) {
        return ((TextView) training.findViewById(id)).getText().toString();
    }

    /**
     * Throws if no fragment carries the "dialog" tag, so calling it also checks that the overview
     * is showing.
     */
    private RecyclerView overview(TrainingActivity training) {
        return training.getFragmentManager().findFragmentByTag("dialog").getView()
                .findViewById(R.id.days_recycler);
    }

    @Test
    public void courseDayRunsToTheEndSavingEachExerciseAndItsPercent() {
        TrainingActivity training = courseDay(1);
        // Day 1 lists six exercises, and the overview dialog spans at least 80% of the screen
        // width.
        assertEquals(6, overview(training).getAdapter().getItemCount());
        int dialogWidth = ((DialogFragment) training.getFragmentManager()
                .findFragmentByTag("dialog")).getDialog().getWindow().getDecorView().getWidth();
        assertTrue(dialogWidth >= 0.8 * app.getResources().getDisplayMetrics().widthPixels);
        assertEquals(app.getString(2131886435) + " 1", shown(training, R.id.text_start));

        click(training.getWindow().getDecorView(), R.id.button_start);
        assertEquals(app.getString(2131886438), shown(training, R.id.button_start));
        // 5 for the starting countdown plus 4 per repetition covers day 1's first exercise of 12.
        idle(5 + 12 * 4);
        // One of six exercises done saves 15. The 45 and 60 in the next test fit the same 15 per
        // finished exercise, with 100 once the last one ends.
        assertEquals(15, dayRow(1)[8]);

        idle(600);
        // The first three exercises are butt and the last three legs: 12 * 3 = 36 and 10 * 3 = 30.
        assertTrue(Arrays.equals(new int[]{12, 12, 12, 10, 10, 10, 36, 30, 100}, dayRow(1)));
        assertEquals(app.getString(2131886434), shown(training, R.id.button_start));

        // A press after the day is finished opens the end screen with both totals as extras.
        click(training.getWindow().getDecorView(), R.id.button_start);
        Intent end = nextStarted(training);
        assertEquals(EndTrainingActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(36, end.getIntExtra("total_exercise_butt", 0));
        assertEquals(30, end.getIntExtra("total_exercise_legs", 0));
    }

    @Test
    public void aRecreatedScreenShowsOneOverview() {
        ActivityController<TrainingActivity> controller = Robolectric.buildActivity(
                TrainingActivity.class, intent(TrainingActivity.class)
                        .putExtra("training_mode", "course").putExtra("training_day", 1)).setup();
        // Recreation restores the overview fragment, and the count below checks that it is not
        // added a second time.
        controller.recreate();
        idle(0);
        assertEquals(1, controller.get().getFragmentManager().getFragments().stream()
                .filter(fragment -> "dialog".equals(fragment.getTag())).count());
    }

    @Test
    public void savedPercentResumesAtTheNextExerciseAndAFinishedDayStartsOver() {
        // 45 means three exercises are done, so day 2 resumes at exercise 4 with three left.
        setPercent(2, 45);
        TrainingActivity resumed = courseDay(2);
        assertEquals(app.getString(2131886435) + " 4", shown(resumed, R.id.text_start));
        RecyclerView left = overview(resumed);
        assertEquals(3, left.getAdapter().getItemCount());
        assertEquals(String.format(app.getString(R.string.repetitions_training), 10),
                text(row(left, 0), R.id.preview_count));
        assertEquals("10", shown(resumed, R.id.text_counter));

        click(resumed.getWindow().getDecorView(), R.id.button_start);
        idle(5 + 10 * 4);
        assertEquals(60, dayRow(2)[8]);
        idle(600);
        assertEquals(100, dayRow(2)[8]);
        // Column 5 is the sixth exercise, with its 10 repetitions.
        assertEquals(10, dayRow(2)[5]);

        setPercent(3, 100);
        // A saved 100 starts the day over from exercise 1.
        TrainingActivity again = courseDay(3);
        assertEquals(app.getString(2131886435) + " 1", shown(again, R.id.text_start));
        click(again.getWindow().getDecorView(), R.id.button_start);
        idle(5 + 13 * 4);
        assertEquals(13, dayRow(3)[0]);
        // Redoing the first exercise saves its 13 repetitions and leaves percent_done at 100.
        assertEquals(100, dayRow(3)[8]);
    }

    @Test
    public void exerciseTimerCountsARepetitionEveryFourSecondsAndSkipPauses() {
        TrainingActivity training = custom("butt", new Integer[]{5}, new Integer[]{6});
        click(training.getWindow().getDecorView(), R.id.button_start);
        idle(5);
        // After the countdown the counter reads 5, and one repetition later it reads 4.
        assertEquals("5", shown(training, R.id.text_counter));
        idle(4);
        assertEquals("4", shown(training, R.id.text_counter));

        // A press during the exercise stops its timers; the next press goes on from there.
        click(training.getWindow().getDecorView(), R.id.button_start);
        assertEquals(app.getString(2131886444), shown(training, R.id.button_start));
        idle(30);
        assertEquals("4", shown(training, R.id.text_counter));
        click(training.getWindow().getDecorView(), R.id.button_start);
        // 5 + 4 * 4 + 1 covers a countdown, the four repetitions left and one unit to spare. The
        // button then shows the same finished text as in the course test.
        idle(5 + 4 * 4 + 1);
        assertEquals(app.getString(2131886434), shown(training, R.id.button_start));
    }

    @Test
    public void buttAndLegsTrainingsAddUpInTodaysRowOnly() {
        // A row dated yesterday with 50 butt repetitions, which the trainings must leave alone.
        ContentValues yesterday = new ContentValues();
        yesterday.put("date", System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        yesterday.put("exercise_butt", 50);
        db().insert("results_butt_legs", null, yesterday);

        TrainingActivity butt = custom("butt", new Integer[]{1, 2}, new Integer[]{3, 2});
        click(butt.getWindow().getDecorView(), R.id.button_start);
        idle(5 + 3 * 4);
        // After the first exercise a second row, today's, exists.
        assertEquals(2, db().rawQuery("SELECT * FROM results_butt_legs", null).getCount());
        idle(300);
        click(butt.getWindow().getDecorView(), R.id.button_start);
        // The butt total is 3 + 2 = 5.
        assertEquals(5, nextStarted(butt).getIntExtra("total_exercise_butt", 0));

        TrainingActivity legs = custom("legs", new Integer[]{14}, new Integer[]{4});
        click(legs.getWindow().getDecorView(), R.id.button_start);
        // The legs training adds its 4 repetitions to today's row instead of inserting a third.
        idle(60);
        Cursor rows = db().rawQuery(
                "SELECT exercise_butt, exercise_legs FROM results_butt_legs ORDER BY date", null);
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals(50, rows.getInt(0));
        rows.moveToNext();
        assertEquals(5, rows.getInt(0));
        assertEquals(4, rows.getInt(1));
        rows.close();
        // Custom trainings leave course day 1 untouched.
        assertEquals(0, dayRow(1)[8]);
    }

    @Test
    public void bannerOpensTheStoreAndBackStopsTheWorkout() {
        TrainingActivity training = courseDay(1);
        clickText(training, app.getString(R.string.banner_text));
        assertEquals("market://details?id=com.example.first", nextStarted(training).getData().toString());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves. The second tap therefore takes the banner's failure path and
        // shows a toast. Checking is turned off again so that later starts succeed.
        shadowOf(app).checkActivities(true);
        clickText(training, app.getString(R.string.banner_text));
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);

        // Back stops the running exercise on its way up to the main screen.
        click(training.getWindow().getDecorView(), R.id.button_start);
        idle(6);
        String counted = shown(training, R.id.text_counter);
        training.onBackPressed();
        idle(20);
        // The counter still reads the same 20 units after back as before it.
        assertEquals(counted, shown(training, R.id.text_counter));

        // Back during the starting countdown keeps the exercise from starting.
        TrainingActivity counting = courseDay(2);
        click(counting.getWindow().getDecorView(), R.id.button_start);
        idle(2);
        counting.onBackPressed();
        idle(120);
        // Back two units into the countdown leaves nothing saved for day 2, even 120 units later.
        assertEquals(0, dayRow(2)[8]);
    }
}
