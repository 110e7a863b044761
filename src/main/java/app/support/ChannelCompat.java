/*
 * Holds a channel-preparation hook with an empty body; ReminderScheduler calls it just before
 * building its notification channel.
 */
package app.support;

public abstract class ChannelCompat {

    public static void prepareChannels() {
        // No-op.
    }
}
