/*
 * Tests of the results screen. Each test seeds the course table "results", whose rows are keyed by
 * day, and the dated table "results_butt_legs", then opens ResultsActivity. It reads back the
 * calendar's events and two line charts: butt_chart plots course-day totals, and legs_chart plots
 * the dated rows with dd/MM/yyyy labels. In the cases shown, each chart's top is its largest value
 * plus 5.
 */
package com.jaldarel.buttandlegsworkout;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.text.format.DateUtils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.jaldarel.buttandlegsworkout.results.ResultsActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.view.LineChartView;

public class ResultsTest extends AppTestSupport {

    /**
     * Inserts one dated row of butt and legs repetition counts.
     */
    private void byDate(long date, int butt, int legs) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("exercise_butt", butt);
        values.put("exercise_legs", legs);
        db().insert("results_butt_legs", null, values);
    }

    @Test
    public void resultsMarkTrainingDaysAndChartCourseAndDates() {
        ContentValues day = new ContentValues();
        day.put("total_exercise_butt", 36);
        day.put("total_exercise_legs", 30);
        // Only days 1 and 2 get totals. The same ContentValues is reused, so for day 2 both keys
        // are overwritten, to 39 and 0.
        db().update("results", day, "day = 1", null);
        day.put("total_exercise_butt", 39);
        day.put("total_exercise_legs", 0);
        db().update("results", day, "day = 2", null);
        long today = System.currentTimeMillis();
        long yesterday = today - DateUtils.DAY_IN_MILLIS;
        byDate(yesterday, 0, 8);
        byDate(today, 12, 4);

        ResultsActivity results = start(ResultsActivity.class, intent(ResultsActivity.class));
        CompactCalendarView calendar = results.findViewById(R.id.compactcalendar_view);
        // Today's row has both butt 12 and legs 4 and gets two events, green first. Yesterday's
        // row has only legs 8 and gets one yellow event.
        List<Event> todays = calendar.getEvents(today);
        assertEquals(2, todays.size());
        assertEquals(app.getColor(R.color.colorGreen), todays.get(0).getColor());
        assertEquals(app.getColor(R.color.colorYellow), todays.get(1).getColor());
        List<Event> yesterdays = calendar.getEvents(yesterday);
        assertEquals(1, yesterdays.size());
        assertEquals(app.getColor(R.color.colorYellow), yesterdays.get(0).getColor());

        LineChartData course = ((LineChartView) results.findViewById(R.id.butt_chart)).getLineChartData();
        Line courseButt = course.getLines().get(0);
        assertEquals(2, courseButt.getValues().size());
        assertEquals(39f, courseButt.getValues().get(1).getY(), 0);
        // The top is 5 above the largest course value, day 2's 39, so 44.
        assertEquals(5 + 39, ((LineChartView) results.findViewById(R.id.butt_chart))
                .getMaximumViewport().top, 0);

        LineChartView datesChart = results.findViewById(R.id.legs_chart);
        LineChartData dates = datesChart.getLineChartData();
        // The first x label is yesterday because dated rows are plotted oldest first.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(yesterday),
                new String(dates.getAxisXBottom().getValues().get(0).getLabelAsChars()));
        assertEquals(12f, dates.getLines().get(0).getValues().get(1).getY(), 0);
        assertEquals(8f, dates.getLines().get(1).getValues().get(0).getY(), 0);
        // The largest dated value is 12, today's butt count, so the top is 17. The right edge is
        // 30 with only two dates plotted.
        assertEquals(5 + 12, datesChart.getMaximumViewport().top, 0);
        assertEquals(30, datesChart.getMaximumViewport().right, 0);
    }

    @Test
    public void noTrainingYetLeavesAFiveRepetitionScale() {
        ResultsActivity results = start(ResultsActivity.class, intent(ResultsActivity.class));
        LineChartView datesChart = results.findViewById(R.id.legs_chart);
        // With no rows the largest value counts as 0, so only the padding of 5 is left and the
        // first line has no points.
        assertEquals(5, datesChart.getMaximumViewport().top, 0);
        assertEquals(0, datesChart.getLineChartData().getLines().get(0).getValues().size());
    }
}
