package app.activity;

/**
 * One deferred step that starts an activity.
 */
abstract class ActivityAction {

    /**
     * Subclasses start their activity here when the deferred step comes due.
     */
    public abstract void run();
}
