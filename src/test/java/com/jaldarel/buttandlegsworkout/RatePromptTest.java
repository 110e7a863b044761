/*
 * Robolectric tests of the rate prompt on the main screen. Each test seeds the "apprater"
 * preferences with a launch count and a first-launch time, opens MainActivity with or without the
 * after_training extra, and checks whether the prompt dialog appears and what each of its buttons
 * writes back. Across these tests the prompt needs an earlier launch, more than a day since the
 * first one and a return from a training.
 */
package com.jaldarel.buttandlegsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaldarel.buttandlegsworkout.main_screen.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RatePromptTest extends AppTestSupport {

    private SharedPreferences rater;

    @Before
    public void rater() {
        rater = app.getSharedPreferences("apprater", 0);
    }

    private MainActivity openMain(boolean afterTraining) {
        return start(MainActivity.class,
                intent(MainActivity.class).putExtra("after_training", afterTraining));
    }

    /**
     * Fakes earlier use. The extra second puts the first launch strictly more than daysAgo days
     * back, so launchedBefore(1, 1) sets it 86,401,000 ms ago. commit() rather than apply() makes
     * the values visible before the activity reads them.
     */
    private void launchedBefore(long launches, long daysAgo) {
        rater.edit().putLong("launch_count", launches)
                .putLong("date_first_launch",
                        System.currentTimeMillis() - daysAgo * DateUtils.DAY_IN_MILLIS - 1000)
                .commit();
    }

    /**
     * Fails unless the latest dialog carries the prompt's title, looked up by its numeric string
     * resource id, so no other dialog can pass as the prompt.
     */
    private MaterialDialog prompt() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(2131886120), dialog.getTitleView().getText().toString());
        return dialog;
    }

    @Test
    public void promptShowsOnTheSecondLaunchAfterADayWhenBackFromATraining() {
        launchedBefore(1, 1);
        MainActivity main = openMain(true);
        MaterialDialog dialog = prompt();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(2131886115) + " " + app.getString(2131886114) + " "
                + app.getString(2131886116), dialog.getContentView().getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(rater.getBoolean("dontshowagain", false));
        Intent store = nextStarted(main);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                store.getData().toString());
    }

    @Test
    public void promptWaitsForTheSecondLaunchTheFullDayAndATraining() {
        openMain(true);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, rater.getLong("launch_count", 0));
        assertTrue(rater.getLong("date_first_launch", 0) > 0);

        launchedBefore(5, 0);
        openMain(true);
        assertNull(ShadowDialog.getLatestDialog());

        launchedBefore(5, 2);
        // Two days and five launches, but not after a training, so there is still no prompt, yet
        // the launch is counted and 5 becomes 6.
        openMain(false);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(6, rater.getLong("launch_count", 0));
    }

    @Test
    public void laterRestartsTheDayAndNoThanksStopsThePrompt() {
        launchedBefore(3, 4);
        openMain(true);
        prompt().getActionButton(DialogAction.NEGATIVE).performClick();
        // The negative button restarts the day by setting the first launch to now, checked within
        // a minute, and keeps the count at 3 + 1 = 4 with the flag off.
        long restarted = rater.getLong("date_first_launch", 0);
        assertTrue(System.currentTimeMillis() - restarted < DateUtils.MINUTE_IN_MILLIS);
        assertEquals(4, rater.getLong("launch_count", 0));
        assertFalse(rater.getBoolean("dontshowagain", false));

        launchedBefore(3, 4);
        openMain(true);
        prompt().getActionButton(DialogAction.NEUTRAL).performClick();
        assertTrue(rater.getBoolean("dontshowagain", false));

        // Without this reset, getLatestDialog would still return the prompt from the previous
        // open.
        ShadowDialog.reset();
        openMain(true);
        assertNull(ShadowDialog.getLatestDialog());
        // Still 4: once dontshowagain is set, opening the main screen no longer counts a launch.
        assertEquals(4, rater.getLong("launch_count", 0));
    }
}
