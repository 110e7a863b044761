/*
 * Receives reminder broadcasts, posts a workout notification that opens MainActivity when tapped,
 * and schedules the next reminder from the current time. The notification id comes from an intent
 * extra and defaults to 0, so reminders sent without it replace one another. On Android O and
 * later the notification is built for a high-importance channel created on each call; earlier
 * versions use a plain Notification.Builder.
 */
package com.jaldarel.buttandlegsworkout.utils;

import app.support.ChannelCompat;
import app.support.ReminderScheduler;
import app.support.NotificationBuilders;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.jaldarel.buttandlegsworkout.R;
import com.jaldarel.buttandlegsworkout.main_screen.MainActivity;

import java.util.Calendar;

public class NotificationPublisher extends BroadcastReceiver {

    /**
     * Key of the int extra read in onReceive; public and static so code that sends the broadcast
     * can use the same key.
     */
    public static String notificationIdExtra = "notification-id";
    /**
     * Reassigned on every buildNotification call, so no builder state carries over between
     * reminders.
     */
    Notification.Builder builder;

    String channelId = "jaldarel_butt_and_legs_id";
    String channelName = "Butt And Legs Workout";
    int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = intent.getIntExtra(notificationIdExtra, 0);
        Notification notification = buildNotification(context);
        // Posting with an id already on screen replaces that notification.
        notificationManager.notify(notificationId, notification);

        //Schedule the next reminder
        // Every received reminder schedules the next one from the current time, so the reminder
        // keeps repeating.
        ReminderScheduler.scheduleReminder(context, Calendar.getInstance());
    }

    private Notification buildNotification(Context context) {
        Intent resultIntent = new Intent(context, MainActivity.class);
        int flags;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        // Request code 0 with the same intent each time, so every notification refers to one
        // PendingIntent, which FLAG_UPDATE_CURRENT updates on M and later.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent,
                flags);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //Create the channel object with the channel ID, name, and importance level
            ChannelCompat.prepareChannels();
            // Registering a channel whose id already exists keeps a single channel, so repeating
            // this on every reminder adds no duplicates.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            mNotificationManager.createNotificationChannel(channel);
            ChannelCompat.prepareChannels();
            // The builder is tied to channelId, so the notification goes to the channel created
            // just above.
            builder = NotificationBuilders.createBuilder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // The notification is dismissed when the user taps it.
        builder.setAutoCancel(true);
        builder.setContentTitle(context.getString(R.string.time_for_workout));
        builder.setContentText(context.getString(R.string.you_promised_yourself));
        builder.setSmallIcon(R.drawable.ic_butt_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        // Only the default sound is applied, with no default vibration or lights.
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setContentIntent(resultPendingIntent);
        return builder.build();
    }
}
