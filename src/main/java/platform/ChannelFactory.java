package platform;

import android.app.NotificationChannel;

public abstract class ChannelFactory {

    /**
     * Makes a notification channel; channels exist from API 26, so callers check the version.
     */
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
