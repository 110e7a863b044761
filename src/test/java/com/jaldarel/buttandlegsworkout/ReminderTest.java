/*
 * Tests of the daily reminder. ReminderScheduler sets or cancels a single exact RTC_WAKEUP alarm
 * that may fire while idle, and mirrors it in the isReminderAdded default preference.
 * NotificationPublisher, on receiving the alarm's broadcast, posts the workout notification on its
 * own high-importance channel and schedules the next alarm.
 */
package com.jaldarel.buttandlegsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import com.jaldarel.buttandlegsworkout.utils.NotificationPublisher;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import app.support.ReminderScheduler;

public class ReminderTest extends AppTestSupport {

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    /**
     * Gives false when the flag was never written, which reads as no reminder set.
     */
    private boolean reminderAdded() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isReminderAdded", false);
    }

    @Test
    public void reminderIsSetForTheTimeOrTheNextDayAndCancelled() {
        // Two hours ahead is in the future whatever the current time, so the alarm must fire at
        // exactly that millisecond.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.HOUR_OF_DAY, 2);
        long wanted = later.getTimeInMillis();
        ReminderScheduler.scheduleReminder(app, later);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(wanted, alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.isAllowWhileIdle());
        assertTrue(reminderAdded());

        // A time already past today goes to the same time tomorrow, replacing the alarm.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MINUTE, -30);
        long past = earlier.getTimeInMillis();
        ReminderScheduler.scheduleReminder(app, earlier);
        // One alarm means the second schedule replaced the first instead of adding one. Past plus
        // 86,400,000 ms is the same time tomorrow.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(past + DateUtils.DAY_IN_MILLIS, alarms().getNextScheduledAlarm().getTriggerAtMs());

        ReminderScheduler.cancelReminder(app);
        assertNull(alarms().getNextScheduledAlarm());
        assertFalse(reminderAdded());
    }

    @Test
    public void firedReminderPostsTheNotificationAndSchedulesTheNext() {
        // Calls the receiver directly, as the fired alarm would. Notification id extra 1 is the id
        // the posted notification is then looked up by.
        new NotificationPublisher().onReceive(app, new Intent(app, NotificationPublisher.class)
                .putExtra(NotificationPublisher.notificationIdExtra, 1));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals(app.getString(R.string.time_for_workout),
                posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("jaldarel_butt_and_legs_id", posted.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel("jaldarel_butt_and_legs_id").getImportance());
        // Tapping the notification opens MainActivity.
        assertTrue(shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName()
                .endsWith("MainActivity"));
        long next = alarms().getNextScheduledAlarm().getTriggerAtMs();
        // The next alarm is not in the past, with one second allowed for the test's own run time.
        assertTrue(next >= System.currentTimeMillis() - 1000);
        assertTrue(reminderAdded());
    }
}
