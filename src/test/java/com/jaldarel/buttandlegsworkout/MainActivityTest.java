/*
 * Covers MainActivity from launch to exit. It checks the start from the manifest with the
 * Application class set up, the three-row menu and the screen each row opens, and the drawer
 * entries for results, feedback mail, store page and reminder. It also checks the sounds switch,
 * back with the drawer open and closed, and how the rate dialog resets stored results. The
 * reminder test walks the whole chain: notification permission, then exact-alarm settings, then
 * the time picker on resume, and finally the scheduled trigger time. Drawer entries are fired
 * through the menu instead of by touch, with a one-second idle after each.
 */
package com.jaldarel.buttandlegsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.jaldarel.buttandlegsworkout.exercises_butt.ExercisesButtActivity;
import com.jaldarel.buttandlegsworkout.exercises_legs.ExercisesLegsActivity;
import com.jaldarel.buttandlegsworkout.main_screen.MainActivity;
import com.jaldarel.buttandlegsworkout.results.ResultsActivity;
import com.jaldarel.buttandlegsworkout.training_course.TrainingCourseActivity;
import com.jaldarel.buttandlegsworkout.utils.ButtLAndegsApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class MainActivityTest extends AppTestSupport {

    private void selectDrawerEntry(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the same selection callback a tap would, without the drawer
        // having to be open.
        nav.getMenu().performIdentifierAction(id, 0);
        idle(1);
    }

    @Test
    public void appStartsFromTheManifestOnTheThreeRowMenu() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(app instanceof ButtLAndegsApplication);
        // The application must be the object returned as the static app context.
        assertSame(app, ButtLAndegsApplication.getAppContext());
        // The first log under the APPTAG tag must be the SDK start-up message written while the
        // Application starts.
        assertEquals("Yandex SDK initialized", ShadowLog.getLogsForTag("APPTAG").get(0).msg);

        MainActivity main = start(MainActivity.class, launch);
        RecyclerView menu = main.findViewById(R.id.recycler_view);
        assertEquals(3, menu.getAdapter().getItemCount());
        // Only rows 0 and 2 have their titles checked; the loop below checks the target of all
        // three rows.
        assertEquals(app.getString(R.string.training), text(row(menu, 0), R.id.title));
        assertEquals(app.getString(R.string.exercises_legs), text(row(menu, 2), R.id.title));

        Class<?>[] screens = {TrainingCourseActivity.class, ExercisesButtActivity.class,
                ExercisesLegsActivity.class};
        for (int i = 0; i < 3; i++) {
            row(menu, i).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void drawerOpensResultsMailAndStore() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));

        selectDrawerEntry(main, R.id.nav_results);
        assertEquals(ResultsActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        selectDrawerEntry(main, R.id.nav_feedback);
        // Feedback starts a chooser, and the mail intent travels inside it as EXTRA_INTENT.
        Intent mail = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(2131886390), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        selectDrawerEntry(main, R.id.nav_more_apps);
        assertEquals("market://details?id=" + app.getPackageName(),
                nextStarted(main).getData().toString());
        // Without a store app the entry tells so instead of failing.
        shadowOf(app).checkActivities(true);
        selectDrawerEntry(main, R.id.nav_more_apps);
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reminderEntryAsksPermissionAndExactAlarmsThenSetsTheAlarm() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity main = controller.get();
        // Exact alarms are disallowed after setup, so after the permission step the entry must
        // send the user to the settings page.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);

        selectDrawerEntry(main, R.id.nav_reminder);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The shadow does not answer permission requests itself, so the callback is called
        // directly. The grant on the app keeps later permission checks in step with that answer.
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, nextStarted(main).getAction());

        // Back from the settings page with exact alarms allowed: the time picker opens.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        controller.pause().resume();
        TimePickerDialog picker = (TimePickerDialog) latestDialog();
        Calendar inAnHour = Calendar.getInstance();
        inAnHour.add(Calendar.HOUR_OF_DAY, 1);
        // Picking a time one hour ahead keeps the trigger in the future, so its hour and minute
        // can be compared with what was picked.
        picker.updateTime(inAnHour.get(Calendar.HOUR_OF_DAY), inAnHour.get(Calendar.MINUTE));
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle(1);

        // Only hour and minute are compared, because the day the alarm falls on can roll over.
        long at = shadowOf(app.getSystemService(android.app.AlarmManager.class))
                .getNextScheduledAlarm().getTriggerAtMs();
        Calendar alarm = Calendar.getInstance();
        alarm.setTimeInMillis(at);
        assertEquals(inAnHour.get(Calendar.HOUR_OF_DAY), alarm.get(Calendar.HOUR_OF_DAY));
        assertEquals(inAnHour.get(Calendar.MINUTE), alarm.get(Calendar.MINUTE));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("isReminderAdded", false));
        // Searching from the root view covers the whole window, not only main_content.
        assertNotNull(find(main.findViewById(R.id.main_content).getRootView(),
                app.getString(R.string.about_reminder)));
    }

    @Test
    public void soundsSwitchStoresSoundOffAndBackClosesTheDrawer() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        NavigationView nav = main.findViewById(R.id.nav_view);
        SwitchCompat sounds = nav.getMenu().findItem(R.id.nav_sounds).getActionView()
                .findViewById(R.id.sounds_switch);

        // Checking the switch stores sound_off as true and unchecking it stores false. Each read
        // uses the opposite default, so a key that was never written fails the assertion.
        sounds.setChecked(true);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sound_off", false));
        sounds.setChecked(false);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sound_off", true));

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Back with the drawer open must only close it. With the drawer closed, back finishes the
        // activity.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateEntryConfirmedResetsResultsAndTheRatersFirstLaunch() {
        // Day 3 is marked done and a dated row is added, so the reset has values to clear.
        ContentValues done = new ContentValues();
        done.put("percent_done", 100);
        done.put("total_exercise_butt", 40);
        db().update("results", done, "day = 3", null);
        ContentValues byDate = new ContentValues();
        byDate.put("date", System.currentTimeMillis());
        byDate.put("exercise_butt", 12);
        db().insert("results_butt_legs", null, byDate);
        // A small first-launch value is planted, so a reset to the current time shows up as a
        // larger number.
        app.getSharedPreferences("apprater", 0).edit().putLong("date_first_launch", 5).commit();

        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        selectDrawerEntry(main, R.id.nav_rate);
        MaterialDialog dialog = (MaterialDialog) latestDialog();
        assertEquals(app.getString(R.string.dialog_rate_title), dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle(1);

        Cursor day = db().rawQuery("SELECT percent_done, total_exercise_butt FROM results WHERE day = 3", null);
        day.moveToFirst();
        assertEquals(0, day.getInt(0));
        assertEquals(0, day.getInt(1));
        day.close();
        assertEquals(0, db().rawQuery("SELECT * FROM results_butt_legs", null).getCount());
        // The reset zeroes each day's values but keeps all 30 day rows, while every row of
        // results_butt_legs is deleted.
        assertEquals(30, db().rawQuery("SELECT * FROM results", null).getCount());
        assertTrue(app.getSharedPreferences("apprater", 0).getLong("date_first_launch", 0) > 5);
    }
}
