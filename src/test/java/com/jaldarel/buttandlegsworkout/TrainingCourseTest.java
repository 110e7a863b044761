/*
 * Tests of the 30-day course list and of the rest screen. The list's bar shows the sum of every
 * day's percent_done out of 3000. Each row shows the day's title, a progress bar while the day is
 * started, and an image once the day is done or on a rest day. A tap opens TrainingActivity in
 * course mode or TrainingRestActivity with the day number. The rest screen marks its day 100 and
 * reopens the course.
 */
package com.jaldarel.buttandlegsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jaldarel.buttandlegsworkout.training.TrainingActivity;
import com.jaldarel.buttandlegsworkout.training.TrainingRestActivity;
import com.jaldarel.buttandlegsworkout.training_course.TrainingCourseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TrainingCourseTest extends AppTestSupport {

    private void percent(int day, int percent) {
        ContentValues values = new ContentValues();
        values.put("percent_done", percent);
        db().update("results", values, "day = " + day, null);
    }

    @Test
    public void courseShowsProgressRestDaysAndOpensTheChosenDay() {
        percent(1, 100);
        percent(2, 45);
        ActivityController<TrainingCourseActivity> controller = Robolectric.buildActivity(
                TrainingCourseActivity.class, intent(TrainingCourseActivity.class)).setup();
        TrainingCourseActivity course = controller.get();
        RecyclerView days = course.findViewById(R.id.course_recycler);
        assertEquals(30, days.getAdapter().getItemCount());
        // Days 1 and 2 sum to 145, and 145 * 100 / 3000 is 4 after integer division.
        assertEquals(145 * 100 / 3000,
                ((LinearProgressIndicator) course.findViewById(R.id.course_progress)).getProgress());

        View done = row(days, 0);
        assertEquals(app.getString(2131886430) + " 1", text(done, R.id.day_title));
        // A finished day hides its progress bar and shows an image.
        assertEquals(View.INVISIBLE, done.findViewById(R.id.day_progress).getVisibility());
        assertNotNull(((ImageView) done.findViewById(R.id.imageView5)).getDrawable());
        // Day 1 of training.json has 66 repetitions: (180 + 4 * 66) / 60 rounds to 7.
        assertEquals(String.format(app.getString(2131886433), 7), text(done, R.id.exercises_count));

        View started = row(days, 1);
        // A day at 45 shows its bar but no image.
        assertEquals(View.VISIBLE, started.findViewById(R.id.day_progress).getVisibility());
        assertNull(((ImageView) started.findViewById(R.id.imageView5)).getDrawable());

        // Row 3, which is day 4, is a rest day: it shows no exercise count but does show an image.
        View rest = row(days, 3);
        assertEquals(View.INVISIBLE, rest.findViewById(R.id.exercises_count).getVisibility());
        assertNotNull(((ImageView) rest.findViewById(R.id.imageView5)).getDrawable());

        // Rows are indexed from 0, so row 1 opens day 2.
        row(days, 1).performClick();
        Intent training = nextStarted(course);
        assertEquals(TrainingActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("course", training.getStringExtra("training_mode"));
        assertEquals(2, training.getIntExtra("training_day", 0));

        row(days, 3).performClick();
        Intent restDay = nextStarted(course);
        assertEquals(TrainingRestActivity.class.getName(), restDay.getComponent().getClassName());
        assertEquals(4, restDay.getIntExtra("training_day", 0));

        // Back on the course after a day is done, the bar counts it once.
        percent(5, 100);
        // Pausing and resuming recomputes the bar: 145 + 100 = 245, and 245 * 100 / 3000 is 8.
        controller.pause().resume();
        assertEquals(245 * 100 / 3000,
                ((LinearProgressIndicator) course.findViewById(R.id.course_progress)).getProgress());
    }

    @Test
    public void restDayDoneWritesOneHundredAndReopensTheCourse() {
        TrainingRestActivity rest = start(TrainingRestActivity.class,
                intent(TrainingRestActivity.class).putExtra("training_day", 8));
        clickText(rest, app.getString(R.string.rest_day_done));

        Cursor row = db().rawQuery("SELECT day FROM results WHERE percent_done = 100", null);
        // Only day 8 is marked 100, since no other day was set in this test.
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(8, row.getInt(0));
        row.close();
        assertEquals(TrainingCourseActivity.class.getName(),
                nextStarted(rest).getComponent().getClassName());
    }
}
