/*
 * Checks, in a Russian locale, that the paths showing an interstitial still reach their
 * destination, both when the ad shows and when it fails to show. One shared walk covers the butt
 * and legs pickers, a saved training, the end screen, the results screen and a course training.
 * The failure test reruns that walk with InterstitialAd.failToShow set and resets the flag in a
 * finally block. A last test marks the app purchased and expects back on a training not to finish
 * it at once.
 */
package com.jaldarel.buttandlegsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaldarel.buttandlegsworkout.exercises_butt.ExercisesButtActivity;
import com.jaldarel.buttandlegsworkout.exercises_legs.ExercisesLegsActivity;
import com.jaldarel.buttandlegsworkout.main_screen.MainActivity;
import com.jaldarel.buttandlegsworkout.results.ResultsActivity;
import com.jaldarel.buttandlegsworkout.training.TrainingActivity;
import com.jaldarel.buttandlegsworkout.training_end.EndTrainingActivity;
import com.jaldarel.buttandlegsworkout.training_saved.TrainingSavedActivity;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.support.TrainingDatabaseHelper;

/**
 * In a Russian locale an unpurchased app shows an interstitial (the ads stand-in) on these paths,
 * and each goes on where it leads once the ad is closed, or once it has failed to show.
 */
@Config(qualifiers = "ru")
public class AdsTest extends AppTestSupport {

    /**
     * Opens day 1 of the course in TrainingActivity; both the ad walk and the purchased test use
     * it.
     */
    private TrainingActivity training() {
        return start(TrainingActivity.class, intent(TrainingActivity.class)
                .putExtra("training_mode", "course").putExtra("training_day", 1));
    }

    @Test
    public void adsLeadOnToTheTrainingTheMainScreenAndBack() throws Exception {
        leadOnPastTheAds();
    }

    @Test
    public void adsThatFailToShowLeadOnAlike() throws Exception {
        // The flag is static, so if it stayed set, later tests in the same JVM would also see ads
        // fail; the finally block below clears it.
        InterstitialAd.failToShow = true;
        try {
            leadOnPastTheAds();
        } finally {
            InterstitialAd.failToShow = false;
        }
    }

    private void leadOnPastTheAds() throws Exception {
        ExercisesButtActivity butt = start(ExercisesButtActivity.class,
                intent(ExercisesButtActivity.class));
        // A selected row makes the fab open the start-or-save dialog instead of a hint; its
        // positive button starts the training.
        row((RecyclerView) butt.findViewById(R.id.activity_exercises_recycler_view), 0).performClick();
        click(butt.getWindow().getDecorView(), R.id.activity_exercises_fab);
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(TrainingActivity.class.getName(),
                nextStarted(butt).getComponent().getClassName());

        ExercisesLegsActivity picker = start(ExercisesLegsActivity.class,
                intent(ExercisesLegsActivity.class));
        // One selected row is enough for the legs fab to offer starting.
        row((RecyclerView) picker.findViewById(R.id.recycler), 3).performClick();
        click(picker.getWindow().getDecorView(), R.id.fab);
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(TrainingActivity.class.getName(),
                nextStarted(picker).getComponent().getClassName());

        // The saved list reads custom_trainings_config, so the table is created and given one row
        // before the screen opens. Type 1 is the value the butt picker stores, and the
        // configuration is the JSON form of TrainingModel.
        TrainingDatabaseHelper.getInstance(app).createCustomConfigTable(db());
        ContentValues saved = new ContentValues();
        saved.put("name", "Evening");
        saved.put("type", 1);
        saved.put("configuration", "{\"exerciseIds\":[3],\"repetitions\":[8]}");
        db().insert("custom_trainings_config", null, saved);
        TrainingSavedActivity list = start(TrainingSavedActivity.class,
                intent(TrainingSavedActivity.class));
        row((RecyclerView) list.findViewById(R.id.recycler_view), 0).performClick();
        // Tapping the saved row must still start TrainingActivity once the ad is past.
        assertEquals(TrainingActivity.class.getName(), nextStarted(list).getComponent().getClassName());

        EndTrainingActivity end = start(EndTrainingActivity.class, intent(EndTrainingActivity.class)
                .putExtra("total_exercise_butt", 4).putExtra("total_exercise_legs", 4));
        end.onBackPressed();
        // Back from the end screen must still reach MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(end).getComponent().getClassName());

        // Leaving the results goes up to the main screen, which this host does not record; the
        // ad is spent on the way.
        ResultsActivity results = start(ResultsActivity.class, intent(ResultsActivity.class));
        results.onBackPressed();
        // The private field is read by reflection, and null after back is the sign that is
        // checked.
        Field ad = ResultsActivity.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        assertNull(ad.get(results));

        // Leaving a training through its ad closes the screen.
        TrainingActivity training = training();
        training.onBackPressed();
        assertTrue(training.isFinishing());
    }

    @Test
    public void purchasedAppLeavesTheTrainingWithoutAnAd() {
        // isPurchased is set before the training is built, so the activity sees it from the start.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isPurchased", true).commit();
        TrainingActivity training = training();
        training.onBackPressed();
        // With no ad to pass through, back must leave the screen open; in the unpurchased case
        // above, it finishes.
        assertFalse(training.isFinishing());
    }
}
