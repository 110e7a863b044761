/*
 * Schedules and cancels a single exact reminder alarm that broadcasts to NotificationPublisher,
 * first making sure the high-importance notification channel exists on API 26 and above. Schedule
 * and cancel build the same broadcast PendingIntent (same target class and request code 0), so
 * cancel matches the alarm that schedule set. A boolean "isReminderAdded" in default preferences
 * records whether a reminder is currently set.
 */
package app.support;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.jaldarel.buttandlegsworkout.utils.NotificationPublisher;

import java.util.Calendar;

public abstract class ReminderScheduler {
    /**
     * Notifications must be posted to this same id to pick up the channel's sound, vibration and
     * visibility settings.
     */
    private static String channelId = "jaldarel_butt_and_legs_id";
    private static String channelName = "Sample Apps Butt And Legs";

    public static void createChannel(Context context) {

        // Notification channels exist only from API 26, so older versions skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Create the NotificationChannel
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            // High importance allows the reminder to appear as a heads-up notification.
            int importance = NotificationManager.IMPORTANCE_HIGH;

            ChannelCompat.prepareChannels();

            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            // Public visibility shows the full notification content on the lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Android reads the pattern as off then on: wait 1000 ms, then vibrate for 1000 ms.
            mChannel.setVibrationPattern(new long[]{1000, 1000});
            mChannel.enableVibration(true);

            // Creating a channel whose id already exists does not duplicate it, so this can run
            // before every schedule.
            mNotificationManager.createNotificationChannel(mChannel);
        }


    }

    public static void scheduleReminder(Context context, Calendar targetCal){

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        createChannel(context);

        Intent intent = new Intent(context, NotificationPublisher.class);
        // Passes notification id 1 under the publisher's extra key; FLAG_UPDATE_CURRENT below
        // refreshes this extra on an existing matching PendingIntent.
        intent.putExtra(NotificationPublisher.notificationIdExtra,1);

        PendingIntent alarmIntent;

        // FLAG_IMMUTABLE is only available from API 23, so older versions use the update flag
        // alone.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // A negative diff means the target time has already passed today. For example, a target of
        // 08:00 checked at 09:30 moves to 08:00 tomorrow.
        long diff = targetCal.getTimeInMillis() - System.currentTimeMillis(); //result in millis

        if(diff < 0){
            // Changes the caller's Calendar in place, so the caller also sees the shifted time.
            targetCal.setTimeInMillis(targetCal.getTimeInMillis()+AlarmManager.INTERVAL_DAY);
        }

        AppUtils.logFloat(targetCal.getTimeInMillis());

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // setExactAndAllowWhileIdle can fire during Doze; setExact is the pre-API-23
            // equivalent.
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), alarmIntent);
        } else {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), alarmIntent);
        }

        // Only records that a reminder exists, not the time it was set for.
        defaultSharedPreferences.edit().putBoolean("isReminderAdded", true).apply();

    }

    public static void cancelReminder(Context context){
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        Intent intent = new Intent(context, NotificationPublisher.class);
        intent.putExtra(NotificationPublisher.notificationIdExtra,1);

        PendingIntent alarmIntent;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // If cancel throws, the exception is swallowed and the flag keeps its previous value.
        try {
            alarmMgr.cancel(alarmIntent);
            defaultSharedPreferences.edit().putBoolean("isReminderAdded", false).apply();
        } catch (Exception e) {
        }
    }

}
