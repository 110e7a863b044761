/*
 * Shows the summary after a workout: the butt and leg rep totals from the intent, today's date,
 * two animated rings and a counter that counts up to their sum. Finishing leads to a one-time
 * reminder offer or straight to leaving. Leaving opens the main screen, after an interstitial ad
 * only when AppUtils.isRussianLocale holds, AppUtils.isPurchased does not, and an ad has loaded.
 * Accepting the reminder goes through notification permission on Android 13 and later, exact alarm
 * access on Android 14 and later, and then a time picker whose choice goes to ReminderScheduler.
 * The isRemindMeAsked pref is written when the offer is shown, so the offer never repeats.
 */
package com.jaldarel.buttandlegsworkout.training_end;

import app.support.ReminderScheduler;
import app.support.AppUtils;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.EdgeDetail;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.charts.SeriesLabel;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.jaldarel.buttandlegsworkout.R;
import com.jaldarel.buttandlegsworkout.main_screen.MainActivity;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EndTrainingActivity extends AppCompatActivity {
    private SharedPreferences prefs;
    private TextView buttCountView;
    private TextView legsCountView;
    private TextView dateView;
    private TextView totalView;
    int totalButt = 0;
    int totalLegs = 0;
    private final int buttColor = Color.parseColor("#FBBC2F");
    private final int legsColor = Color.parseColor("#FF4081");
    private final int trackColor = Color.parseColor("#22000000");
    /**
     * Holds the index returned by addSeries, which the animation events use to target this ring.
     */
    private int buttSeriesIndex;
    private int legsSeriesIndex;
    DecoView decoView;
    private InterstitialAd interstitialAd = null;
    private InterstitialAdLoader adLoader = null;

    /**
     * Builds the butt ring over a 0 to 100 range. It starts hidden at 0, and animateProgress later
     * moves it.
     */
    private void setupButtSeries() {
        SeriesItem series = new SeriesItem.Builder(getResources().getColor(2131034161))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(dpToPx(26f))
                .setCapRounded(false)
                .addEdgeDetail(new EdgeDetail(EdgeDetail.EdgeType.EDGE_INNER, getResources().getColor(2131034141), 0.3f))
                .setSeriesLabel(new SeriesLabel.Builder(getString(2131886412))
                        .setColorText(getResources().getColor(2131034797))
                        .build()
                )
                .setShowPointWhenEmpty(false)
                .build();
        buttSeriesIndex = decoView.addSeries(series);
    }

    /**
     * Uses the same settings as the butt ring apart from colour and label. It is added second, so
     * it is drawn over the first.
     */
    private void setupLegsSeries() {
        SeriesItem series = new SeriesItem.Builder(getResources().getColor(2131034162))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(dpToPx(26f))
                .setCapRounded(false)
                .addEdgeDetail(new EdgeDetail(EdgeDetail.EdgeType.EDGE_INNER, getResources().getColor(2131034141), 0.3f))
                .setSeriesLabel(new SeriesLabel.Builder(getString(2131886416))
                        .setColorText(getResources().getColor(2131034797))
                        .build()
                )
                .setShowPointWhenEmpty(false)
                .build();
        legsSeriesIndex = decoView.addSeries(series);
    }

    private void animateProgress() {
        // Clears earlier events and values, so each call starts both rings from their initial
        // state.
        decoView.executeReset();
        // The butt ring always fills completely. The part that the legs ring leaves uncovered then
        // shows the butt share.
        decoView.addEvent(new DecoEvent.Builder(100)
                .setIndex(buttSeriesIndex)
                .setDuration(1000)
                .setListener(new DecoEvent.ExecuteEventListener() {
                    @Override
                    public void onEventStart(DecoEvent event) {

                    }

                    @Override
                    public void onEventEnd(DecoEvent event) {
                        // The total counter starts only when the butt ring finishes, one second
                        // in.
                        animateCounter(0, totalButt + totalLegs, totalView);
                    }
                })
                .setDelay(0)
                .build());
        // Legs share of all reps drawn over the full butt ring: 30 legs of 120 gives 25. Both
        // totals at 0 give 0.
        int legsPercent = totalButt + totalLegs == 0 ? 0 : totalLegs * 100 / (totalButt + totalLegs);
        decoView.addEvent(new DecoEvent.Builder(legsPercent)
                .setIndex(legsSeriesIndex)
                .setDuration(1000)
                .setDelay(0)
                .build());
    }

    void initViews() {
        Toolbar toolbar = findViewById(2131296914);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        decoView = findViewById(R.id.decoView);
        buttCountView = findViewById(R.id.total_butt);
        legsCountView = findViewById(R.id.total_legs);
        totalView = findViewById(R.id.total_reps);
        dateView = findViewById(R.id.date_view);
    }
    /**
     * Missing extras count as 0. prefs is loaded here, so this must run before any handler that
     * reads it, such as trainingCompleted.
     */
    private void loadTotalsAndDate() {
        totalButt = getIntent().getIntExtra("total_exercise_butt", 0);
        totalLegs = getIntent().getIntExtra("total_exercise_legs", 0);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        buttCountView.setText(Integer.toString(totalButt));
        legsCountView.setText(Integer.toString(totalLegs));
        // Weekday and month names follow the device's default locale, because no locale is passed.
        DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM");
        Date date = Calendar.getInstance().getTime();
        String today = dateFormat.format(date);
        dateView.setText(today);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492894);

        initViews();
        loadTotalsAndDate();

        setupButtSeries();
        setupLegsSeries();

        animateProgress();

        // The ad is loaded ahead of time so it can be shown at once when the user leaves.
        if (!AppUtils.isPurchased() && AppUtils.isRussianLocale()) {
            loadInterstitialAd();
        }
    }

    /**
     * Converts dp to pixels using the display density, so the 26 dp ring width looks the same on
     * every screen.
     */
    protected float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Runs on its own, apart from the rings. Each frame writes the current whole number to v, and
     * the last frame writes end.
     */
    public void animateCounter(int start, int end, TextView v) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                v.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        animator.start();
    }

    /**
     * Links the request made in requestNotificationPermissionAndSchedule to its answer in
     * onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 101;
    private long oneDayMillis = AlarmManager.INTERVAL_DAY;
    /**
     * Set when the user is sent to the exact alarm settings screen, so that onResume continues to
     * the time picker on return.
     */
    private boolean awaitingExactAlarmSettings = false;
    private Boolean canScheduleExactAlarms() {
        // Before Android 12 this check does not exist, so the method returns false. Callers only
        // use it on Android 14 and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false;
        } else {
            AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            return mAlarmManager.canScheduleExactAlarms();
        }
    }

    /**
     * Asks for notification permission first, and the flow continues in onRequestPermissionsResult
     * once the user answers. If the permission is already granted, Android 14 and later also need
     * exact alarm access before the picker opens.
     */
    private void requestNotificationPermissionAndSchedule() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    permissionRequestCode);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (canScheduleExactAlarms())
                    showTimePicker();
                else
                    openExactAlarmSettings();
            } else {
                showTimePicker();
            }
        }
    }

    /**
     * With CLEAR_TOP, an existing MainActivity below this screen is brought back, and every screen
     * above it is closed, this one included. after_training is set to true for MainActivity to
     * read.
     */
    private void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("after_training", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openExactAlarmSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        // The package URI opens the settings page for this app rather than a general list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        awaitingExactAlarmSettings = true;
    }

    private void loadInterstitialAd() {
        adLoader = new InterstitialAdLoader(this);
        adLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Kept for onBackPressed, which shows the ad only once this field is set. A failed
                // load leaves it null, so leaving goes straight to the main screen.
                EndTrainingActivity.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {

            }
        });
        if (adLoader != null) {
            final AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder("R-M-XXXXXXX-X").build();
            adLoader.loadAd(adRequestConfiguration);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // A denied or cancelled request, which gives empty results, ends the flow with no
            // reminder set.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (canScheduleExactAlarms())
                        showTimePicker();
                    else
                        openExactAlarmSettings();
                } else {
                    showTimePicker();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the exact alarm settings screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && awaitingExactAlarmSettings && canScheduleExactAlarms()) {
            showTimePicker();
            awaitingExactAlarmSettings = false;
        }
    }
    private void showTimePicker() {
        // The picker opens at the current time in 24-hour mode.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Activity activity = this;
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, 2131952354,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int min) {
                        // The default is true, so the cancel also runs when the flag was never
                        // written.
                        if (prefs.getBoolean("isReminderAdded", true)) {
                            ReminderScheduler.cancelReminder(activity);
                        }
                        // Only hour and minute change. The date stays today, and seconds and
                        // milliseconds keep their values from the moment the time was set.
                        Calendar reminderCalendar = Calendar.getInstance();
                        reminderCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        reminderCalendar.set(Calendar.MINUTE, min);

                        ReminderScheduler.scheduleReminder(activity, reminderCalendar);
                    }
                }, hour, minute, true);
        timePickerDialog.show();
    }

    private void showInterstitialAd() {
        // The listener is set just before show, so both dismissal and failure lead to the main
        // screen.
        interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailedToShow(@NonNull AdError adError) {
                onAdDismissed();
            }

            // Navigation continues after the ad is closed, or has failed to show.
            @Override
            public void onAdDismissed() {
                if (interstitialAd != null) {
                    // Clearing the listener and the field drops the used ad, so a later back press
                    // goes straight to the main screen.
                    interstitialAd.setAdEventListener(null);
                    interstitialAd = null;
                }
                openMainScreen();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdImpression(@Nullable ImpressionData impressionData) {

            }
        });
        interstitialAd.show(this);
    }

    public void showReminderDialog() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this)
                .title(2131886184)
                .titleColorRes(2131034797)
                .content(2131886183)
                .contentColorRes(2131034795)
                .positiveText(2131886177)
                .positiveColorRes(2131034797)
                .negativeText(2131886174)
                .negativeColorRes(2131034797)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Notification permission is requested at runtime only from Android 13.
                        // Earlier versions go straight to the picker.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            requestNotificationPermissionAndSchedule();
                        else
                            showTimePicker();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {


                    }
                });
        dialogBuilder.show();
        // This is stored as soon as the dialog opens, whatever the user picks, so the offer is
        // made only once.
        prefs.edit().putBoolean("isRemindMeAsked", true).apply();
    }

    /**
     * The first finish shows the reminder offer and keeps the user on this screen. Later finishes
     * leave through onBackPressed.
     */
    public void trainingCompleted(View view) {
        if (prefs.getBoolean("isRemindMeAsked", false)) {
            onBackPressed();
        } else
            showReminderDialog();
    }

    /**
     * super.onBackPressed is not called, so back always goes to the main screen instead of simply
     * finishing this activity.
     */
    @Override
    public void onBackPressed() {
        // The ad is shown only when both AppUtils checks allow it and an ad has loaded. Every
        // other case opens the main screen directly.
        if (AppUtils.isRussianLocale()) {
            if (!AppUtils.isPurchased() && interstitialAd != null) {
                showInterstitialAd();
            } else {
                openMainScreen();
            }
        } else  {
            openMainScreen();
        }
    }
}
