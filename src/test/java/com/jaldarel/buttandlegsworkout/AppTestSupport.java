/*
 * Base class for the Robolectric tests. Before each test it captures the application and gives
 * every media source a 1000 ms duration with no preparation delay. After each test it closes and
 * clears the database helper's singleton, so no state carries between tests. The helpers build
 * activities through setup and drain the main looper, read started intents and the latest dialog,
 * lay out a RecyclerView so row holders exist, and find or click views by id or by text. Each
 * click is followed by an idle, so posted work runs before the next assertion.
 */
package com.jaldarel.buttandlegsworkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.TrainingDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the tests share: a fresh database for each test, media that Robolectric can play, and
 * small ways to drive the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // The provider answers for any source, so screens that play media can prepare without
        // registered files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * The helper is a process-wide singleton; each test starts on a new database.
     */
    @After
    public void dropDatabaseSingleton() throws Exception {
        // The field is read and cleared by reflection. Closing first releases the old connection,
        // and the next getInstance then builds a fresh helper.
        Field instance = TrainingDatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        TrainingDatabaseHelper helper = (TrainingDatabaseHelper) instance.get(null);
        if (helper != null) helper.close();
        instance.set(null, null);
    }

    protected SQLiteDatabase db() {
        // Going through getInstance gives the tests the same helper, and so the same database,
        // that the activities use.
        return TrainingDatabaseHelper.getInstance(app).getWritableDatabase();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // A zero-second idle runs tasks that are already due on the main looper, without moving
        // the clock.
        idle(0);
        return controller.get();
    }

    protected Intent intent(Class<?> type) {
        return new Intent(app, type);
    }

    protected static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Row i of a list, laid out.
     */
    protected static View row(RecyclerView list, int position) {
        // A fixed 480 by 20000 pixel size lays out every row of these short lists, so a holder
        // exists for each tested position. A position that never got laid out would give a null
        // holder and throw on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The view under root that displays this text, or null.
     */
    protected static View find(View root, String wanted) {
        // Only an exact text match counts, and the first match in depth-first order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(wanted)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void clickText(Activity activity, String wanted) {
        // If no view shows the text, find returns null and this line throws NullPointerException.
        find(activity.getWindow().getDecorView(), wanted).performClick();
        idle(0);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(0);
    }
}
