/*
 * Creates a Notification.Builder bound to a channel id. The two-argument constructor exists only
 * from API 26, so callers must not reach it on older devices.
 */
package app.support;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilders {

    public static Notification.Builder createBuilder(Context context, String id){
        return new Notification.Builder(context, id);
    }
}
