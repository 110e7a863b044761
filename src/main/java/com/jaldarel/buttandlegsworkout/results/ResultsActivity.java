/*
 * Shows stored workout results: two line charts and a month calendar with colored markers on
 * training days, plus an interstitial ad on leaving in some cases. onCreate finds the views, opens
 * the shared database and configures the calendar; loadData then fills the list fields from two
 * tables, and only after that are the charts and markers drawn from those lists. The results table
 * supplies per-index totals for the first chart, and results_butt_legs supplies per-date counts
 * for the second chart and for the day markers. Back and the toolbar's up arrow both go through
 * onBackPressed, which shows a loaded ad first when allowed and otherwise navigates up.
 */
package com.jaldarel.buttandlegsworkout.results;

import app.support.AppUtils;
import app.support.TrainingDatabaseHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.jaldarel.buttandlegsworkout.R;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class ResultsActivity extends AppCompatActivity {
    private CompactCalendarView calendarView;
    private TextView dateLabel;
    private LineChartView totalsChart, byDateChart;
    private SQLiteDatabase db;
    private TrainingDatabaseHelper dbHelper;
    private SimpleDateFormat monthFormat;
    /**
     * drawChart modes: totals plotted by index 0 to 29, or counts plotted against date labels.
     */
    private final byte modeTotal = 0;
    private final byte modeByDate = 1;

    /**
     * One Integer per results row, in query order; in totals mode drawChart reads indexes 0 to 29
     * of this list and totalLegs.
     */
    private ArrayList totalButt = new ArrayList<>();
    private ArrayList totalLegs = new ArrayList<>();
    /**
     * dates, buttCounts and legsCounts are index-aligned, with one entry per results_butt_legs
     * row: a dd/MM/yyyy String label and two Integer counts.
     */
    private ArrayList dates = new ArrayList<>();
    /**
     * Long millisecond dates, kept only for rows with a nonzero butt count (legsDates does the
     * same for legs); these become the calendar markers.
     */
    private ArrayList buttDates = new ArrayList<>();
    private ArrayList legsDates = new ArrayList<>();
    private ArrayList buttCounts = new ArrayList<>();
    private ArrayList legsCounts = new ArrayList<>();

    // Яндекс.Реклама
    private InterstitialAd interstitialAd = null;
    /**
     * adLoader requests the ad. interstitialAd above stays null until one loads and is reset after
     * dismissal, and onBackPressed checks it.
     */
    private InterstitialAdLoader adLoader = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        setupViews();
        initDatabaseAndCalendar();
        loadData();

        // Draw charts
        drawChart(null, totalButt, totalLegs, totalsChart, modeTotal);
        // Both charts draw butt and legs: the totals in the butt_chart view, the counts by date in
        // the legs_chart view.
        drawChart(dates, buttCounts, legsCounts, byDateChart, modeByDate);

        // Add event markers
        addEventMarkers(buttDates, getResources().getColor(R.color.colorGreen));
        addEventMarkers(legsDates, getResources().getColor(R.color.colorYellow));

        // Загружаем межстраничную рекламу
        if (!AppUtils.isPurchased() && AppUtils.isRussianLocale()) {
            // The ad is requested under the same purchase and locale checks that onBackPressed
            // makes before showing it.
            loadInterstitialAd();
        }
    }

    /**
     * Reads both tables in full with no ordering clause, so the list order is whatever order the
     * queries return.
     */
    private void loadData() {
        // Считываем информацию из базы данных
        Cursor cur = db.query("results", null, null, null, null, null, null);
        // Определяем номера столбцов по имени в выборке
        if (cur.moveToFirst()) {
            // Column indexes are looked up once per cursor and only when there is at least one
            // row; an empty table leaves its lists empty.
            int columnTotalButt = cur.getColumnIndex("total_exercise_butt");
            int columnTotalLegs = cur.getColumnIndex("total_exercise_legs");

            do {
                totalButt.add(cur.getInt(columnTotalButt));
                totalLegs.add(cur.getInt(columnTotalLegs));
            } while (cur.moveToNext());
        }
        cur.close();

        cur = db.query("results_butt_legs", null, null, null, null, null, null);
        if (cur.moveToFirst()) {
            int columnDate = cur.getColumnIndex("date");
            int columnButt = cur.getColumnIndex("exercise_butt");
            int columnLegs = cur.getColumnIndex("exercise_legs");

            // Stored dates are epoch milliseconds; DateFormat.format accepts the Long directly and
            // turns it into a dd/MM/yyyy label.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            do {
                dates.add(dateFormat.format(cur.getLong(columnDate)));
                buttCounts.add(cur.getInt(columnButt));
                legsCounts.add(cur.getInt(columnLegs));
                // A day gets a marker only for a part that was trained: a row with 3 butt and 0
                // legs exercises adds its date to buttDates alone.
                if (cur.getInt(columnButt) > 0) {
                    buttDates.add(cur.getLong(columnDate));
                }
                if (cur.getInt(columnLegs) > 0) {
                    legsDates.add(cur.getLong(columnDate));
                }
            } while (cur.moveToNext());
        }
        cur.close();
    }

    /**
     * Must run before initDatabaseAndCalendar, which configures the calendarView and dateLabel
     * found here.
     */
    private void setupViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        totalsChart = findViewById(R.id.butt_chart);
        byDateChart = findViewById(R.id.legs_chart);
        dateLabel = findViewById(R.id.date_text);
        calendarView = findViewById(R.id.compactcalendar_view);
    }

    /**
     * Loading is asynchronous. The listener stores the ad when it arrives; a failure leaves
     * interstitialAd null, and back then navigates up directly.
     */
    private void loadInterstitialAd() {
        // Создание экземпляра рекламного объекта
        adLoader = new InterstitialAdLoader(this);
        // Регистрация слушателя для обработки событий загрузки
        adLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adError) {

            }
        });
        if (adLoader != null) {
            // Создание запроса на показ объявления
            AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build();
            // Загрузка объявления
            adLoader.loadAd(adRequestConfiguration);
        }
    }

    /**
     * Reached only when interstitialAd is non-null. Navigating up waits for the ad's dismiss or
     * show-failure callback instead of happening here.
     */
    private void showInterstitialAd() {
        // Регистрация слушателя для обработки событий показа объявления
        interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailedToShow(@NonNull AdError adError) {
                // A failed show takes the dismissal path, so the user still leaves the screen.
                onAdDismissed();
            }

            @Override
            public void onAdImpression(@Nullable ImpressionData impressionData) {

            }

            // When the ad is closed or fails to show, the listener and the ad are released before
            // leaving. A second back press then no longer finds an ad.
            @Override
            public void onAdDismissed() {
                if (interstitialAd != null) {
                    interstitialAd.setAdEventListener(null);
                    interstitialAd = null;
                }
                NavUtils.navigateUpFromSameTask(ResultsActivity.this);
            }

            @Override
            public void onAdClicked() {

            }
        });
        interstitialAd.show(this);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only when the locale check passes, nothing is purchased and an ad has
        // loaded; every other case navigates up at once.
        if (AppUtils.isRussianLocale()) {
            if (!AppUtils.isPurchased() && interstitialAd != null) {
                showInterstitialAd();
            } else {
                NavUtils.navigateUpFromSameTask(this);
            }
        } else {
            NavUtils.navigateUpFromSameTask(this);
        }
    }

    /**
     * A day tap re-renders the current month in dateLabel, and month scrolls do nothing, so the
     * label keeps its month until a day is tapped.
     */
    void initDatabaseAndCalendar() {
        dbHelper = TrainingDatabaseHelper.getInstance(this);
        db = dbHelper.getWritableDatabase();
        // Month names follow the device's default locale.
        monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        calendarView.displayOtherMonthDays(true);
        calendarView.setUseThreeLetterAbbreviation(true);
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                dateLabel.setText(monthFormat.format(calendarView.getFirstDayOfCurrentMonth()));
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
            }
        });
        dateLabel.setText(monthFormat.format(calendarView.getFirstDayOfCurrentMonth()));
    }

    /**
     * The second argument to addEvent is true only for the list's last element, so the calendar
     * redraws once after the whole batch instead of once per marker.
     */
    void addEventMarkers(ArrayList array, int color) {
        for (int i = 0; i < array.size(); i++) {
            Event event = new Event(color, (Long) array.get(i), "");
            if (i == array.size() - 1)
                calendarView.addEvent(event, true);
            else
                calendarView.addEvent(event, false);
        }
    }

    /**
     * Builds a two-line chart, green for butt and yellow for legs. The x axis is the index 0 to 29
     * with no labels for totals, or the row index labelled with its date string for counts by
     * date.
     */
    void drawChart(ArrayList dateArray, ArrayList buttData, ArrayList legsData, LineChartView chartView, byte mode) {
        ArrayList<Float> butt = new ArrayList<>();
        ArrayList<Float> legs = new ArrayList<>();
        List buttValues = new ArrayList<PointValue>();
        List legsValues = new ArrayList<PointValue>();
        List axisXValues = new ArrayList<AxisValue>();

        if (mode == modeTotal) {
            // This branch reads indexes 0–29, so buttData and legsData need at least 30 elements. A
            // point pair is added only where the butt total is nonzero, and then the legs point is
            // added at the same x even if it is zero.
            for (int i = 0; i < 30; i++) {
                if ((int) buttData.get(i) != 0) {
                    buttValues.add(new PointValue(i, (int) buttData.get(i)));
                    legsValues.add(new PointValue(i, (int) legsData.get(i)));
                    butt.add((float) (int) buttData.get(i));
                }
                if ((int) legsData.get(i) != 0) {
                    legs.add((float) (int) legsData.get(i));
                }
            }
        } else {
            // In by-date mode every row adds a point to both lines, zeros included, so the three
            // lists must be the same length.
            for (int i = 0; i < dateArray.size(); i++) {
                axisXValues.add(new AxisValue(i).setLabel((String) dateArray.get(i)));
                buttValues.add(new PointValue(i, (int) buttData.get(i)));
                legsValues.add(new PointValue(i, (int) legsData.get(i)));
            }
        }

        List lines = new ArrayList<Line>();
        Line buttLine = new Line(buttValues).
                setColor(getResources().getColor(R.color.colorGreen)).setCubic(true);
        buttLine.setStrokeWidth(1);
        buttLine.setHasPoints(true);
        buttLine.setPointRadius(4);
        buttLine.setHasLabels(false);
        Line legsLine = new Line(legsValues).
                setColor(getResources().getColor(R.color.colorYellow)).setCubic(true);
        legsLine.setStrokeWidth(1);
        legsLine.setHasPoints(true);
        legsLine.setPointRadius(4);
        legsLine.setHasLabels(false);

        lines.add(buttLine);
        lines.add(legsLine);

        Axis axisX = new Axis();
        Axis axisY = new Axis();

        axisX.setName(getString(R.string.chart_x_label));
        axisX.setTextColor(getResources().getColor(R.color.colorTextSecond));
        axisY.setHasLines(true);
        axisY.setName(getString(R.string.chart_y_label));
        axisY.setTextColor(getResources().getColor(R.color.colorTextSecond));
        axisY.setLineColor(getResources().getColor(R.color.colorTextSecondary));

        LineChartData data = new LineChartData();
        if (mode == modeTotal)
            data.setAxisXBottom(axisX);
        else
            data.setAxisXBottom(new Axis(axisXValues).setHasTiltedLabels(true));
        data.setAxisYLeft(axisY);
        data.setLines(lines);

        // The x range is fixed at 0 to 30 in both modes. The top is the larger maximum of the two
        // series plus 5, or 5 with no data: a butt maximum of 12 and a legs maximum of 8 give a
        // top of 17.
        Viewport v = new Viewport(chartView.getMaximumViewport());
        v.left = 0;
        v.right = 30;

        if (buttData.size() == 0 && legsData.size() == 0) {
            v.top = 5;
        } else if ((int) Collections.max(buttData) > (int) Collections.max(legsData)) {
            v.top = 5 + (int) Collections.max(buttData);
        } else {
            v.top = 5 + (int) Collections.max(legsData);
        }

        chartView.setMaximumViewport(v);
        chartView.setCurrentViewport(v);
        // Automatic viewport calculation is off, so setting the data below keeps this fixed
        // viewport instead of fitting one to the points.
        chartView.setViewportCalculationEnabled(false);
        chartView.setZoomType(ZoomType.HORIZONTAL);
        chartView.setValueSelectionEnabled(true);
        chartView.setLineChartData(data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it gets the same ad check as the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
