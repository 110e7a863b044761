/*
 * Drives EndTrainingActivity with butt and legs totals passed as extras. It checks the shown
 * totals, today's date, the summed count once the animation settles, and where back and the
 * completed button lead. The first completion must offer a reminder, record that it asked, and
 * schedule an alarm from the time picker. A later completion goes straight to MainActivity with
 * after_training set and CLEAR_TOP among the flags.
 */
package com.jaldarel.buttandlegsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaldarel.buttandlegsworkout.main_screen.MainActivity;
import com.jaldarel.buttandlegsworkout.training_end.EndTrainingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EndTrainingTest extends AppTestSupport {

    private EndTrainingActivity end(int butt, int legs) {
        return start(EndTrainingActivity.class, intent(EndTrainingActivity.class)
                .putExtra("total_exercise_butt", butt).putExtra("total_exercise_legs", legs));
    }

    private static void assertOpensMainAfterTraining(Intent main) {
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("after_training", false));
        // CLEAR_TOP is checked as a single bit, so other flags on the intent do not matter.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void endScreenShowsTotalsAndCountsUpOnceTheButtRingIsDrawn() {
        EndTrainingActivity end = end(36, 30);
        assertEquals("36", text(end.getWindow().getDecorView(), R.id.total_butt));
        assertEquals("30", text(end.getWindow().getDecorView(), R.id.total_legs));
        // The expected date uses the default locale and the same day-name, day, short-month
        // pattern as the screen.
        assertEquals(new SimpleDateFormat("EEE, d MMM").format(new Date()),
                text(end.getWindow().getDecorView(), R.id.date_view));
        // Three seconds let the ring draw and the count run up to its end, 36 + 30 = 66.
        idle(3);
        assertEquals("66", ((TextView) end.findViewById(R.id.total_reps)).getText().toString());

        end.onBackPressed();
        assertOpensMainAfterTraining(nextStarted(end));

        // Zero totals must still settle on "0".
        EndTrainingActivity nothingDone = end(0, 0);
        idle(3);
        assertEquals("0", text(nothingDone.getWindow().getDecorView(), R.id.total_reps));
    }

    @Test
    public void firstCompletionOffersTheReminderAndLaterOnesGoHome() {
        EndTrainingActivity end = end(10, 5);
        // Notification permission and exact alarms are allowed up front, so accepting the offer
        // leads straight to the time picker.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        clickText(end, app.getString(R.string.button_completed));
        MaterialDialog offer = (MaterialDialog) latestDialog();
        assertEquals(app.getString(2131886184), offer.getTitleView().getText().toString());
        // The asked flag is already stored while the offer is open, before any answer.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isRemindMeAsked", false));
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        idle(0);
        TimePickerDialog picker = (TimePickerDialog) latestDialog();
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        // Setting the reminder leaves the end screen open.
        assertFalse(end.isFinishing());

        // Because isRemindMeAsked is already stored, this second end screen skips the offer.
        EndTrainingActivity again = end(10, 5);
        clickText(again, app.getString(R.string.button_completed));
        assertOpensMainAfterTraining(nextStarted(again));
    }
}
