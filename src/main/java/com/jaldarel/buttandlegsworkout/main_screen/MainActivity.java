/*
 * Hosts the home screen: a navigation drawer with actions and a sound toggle, and a three-row list
 * whose taps open the training course or one of the two exercise screens. onCreate sets up the
 * drawer, opens the shared training database and reads the after_training intent extra, then hands
 * that flag to the rate helper. The reminder flow runs in stages across callbacks. On Android 13
 * and later the drawer item asks for notification permission, and then either the permission
 * result or onResume, after a return from the exact-alarm settings screen, opens the time picker,
 * whose choice goes to ReminderScheduler. The database handle opened at start is kept for the
 * reset done by the rate dialog.
 */
package com.jaldarel.buttandlegsworkout.main_screen;

import app.support.AppUtils;
import app.support.RateDialogHelper;
import app.support.ReminderScheduler;
import app.support.TrainingDatabaseHelper;

import android.Manifest;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.jaldarel.buttandlegsworkout.R;
import com.jaldarel.buttandlegsworkout.exercises_butt.ExercisesButtActivity;
import com.jaldarel.buttandlegsworkout.exercises_legs.ExercisesLegsActivity;
import com.jaldarel.buttandlegsworkout.results.ResultsActivity;
import com.jaldarel.buttandlegsworkout.training_course.TrainingCourseActivity;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        MainMenuAdapter.OnItemClickListener {

    private MainMenuAdapter adapter;
    private RecyclerView recyclerView;
    private TrainingDatabaseHelper databaseHelper;
    private SQLiteDatabase database;
    private SharedPreferences preferences;
    /**
     * Taken from the launching intent's after_training extra, false when absent, and used only as
     * the argument to RateDialogHelper.trackLaunch.
     */
    private boolean afterTraining;

    // Notification settings
    private final int postNotificationsRequestCode = 101;
    /**
     * Set when the exact-alarm settings screen is opened, so onResume can tell a return from that
     * screen apart from any other resume. It is cleared only once the permission is granted, so
     * later resumes keep checking until then.
     */
    private boolean exactAlarmRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the layout inflates
        // with it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setupDrawer has to run first: it assigns recyclerView and preferences, which the lines
        // below and the reminder picker use.
        setupDrawer();
        // Also reads the after_training extra that trackLaunch receives at the end, so it must
        // come before that call.
        initDatabase();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MainMenuAdapter(this);
        recyclerView.setAdapter(adapter);
        // The activity itself receives row taps, mapped to screens by position in onItemClick.
        adapter.setItemClickListener(this);

        RateDialogHelper.trackLaunch(this, afterTraining);
    }

    /**
     * Returns false below Android 12, where AlarmManager.canScheduleExactAlarms does not exist;
     * every caller reaches it only on Android 14 and later.
     */
    private Boolean canScheduleExactAlarms() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager =
                    (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            return alarmManager.canScheduleExactAlarms();
        }
        return false;
    }

    /**
     * Called only on Android 13 and later. If notifications are not yet allowed, the system prompt
     * is shown and the flow continues in onRequestPermissionsResult; otherwise it continues here,
     * with the same exact-alarm check that callback makes.
     */
    private void requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    postNotificationsRequestCode);
        } else {
            // On Android 14 and later the exact-alarm check decides whether the picker opens now,
            // or only after the settings screen, when onResume picks the flow up again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (canScheduleExactAlarms()) {
                    showTimePicker();
                } else {
                    openExactAlarmSettings();
                }
            } else {
                showTimePicker();
            }
        }
    }

    private void openExactAlarmSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        // The package: URI points the settings screen at this app's own entry.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        exactAlarmRequested = true; // чтобы поймать возврат
    }

    /**
     * Opens a 24-hour picker preset to the current time; picking a time replaces any earlier
     * reminder with a new one and confirms it with a green snackbar.
     */
    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int timeHour = calendar.get(Calendar.HOUR_OF_DAY);
        int timeMinute = calendar.get(Calendar.MINUTE);
        final MainActivity activity = this;

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                R.style.DatePickerFix, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The flag defaults to true, so when it was never stored, any existing reminder is
                // still cancelled before the new one is scheduled.
                if (preferences.getBoolean("isReminderAdded", true)) {
                    ReminderScheduler.cancelReminder(activity);
                }
                // A fresh Calendar keeps today's date and the current seconds and milliseconds,
                // and only hour and minute change: picking 07:30 at 21:10:42 gives today at
                // 07:30:42.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);

                ReminderScheduler.scheduleReminder(activity, calendar);

                AppUtils.showSnackbar(findViewById(R.id.main_content),
                        getString(R.string.about_reminder),
                        getResources().getColor(R.color.colorGreen));
            }
        }, timeHour, timeMinute, true);
        timePickerDialog.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_results) {
            Intent intent = new Intent(this, ResultsActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_feedback) {
            AppUtils.sendFeedback(this);
        } else if (itemId == R.id.nav_more_apps) {
            AppUtils.openMarketPage(this);
        } else if (itemId == R.id.nav_reminder) {
            // Below Android 13 there is no runtime POST_NOTIFICATIONS permission, so the picker
            // opens straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermission();
            } else {
                showTimePicker();
            }
        } else if (itemId == R.id.nav_rate) {
            showRateDialog(this);
        }

        // Every branch, including ids not matched above such as the sound item, ends here: the
        // drawer closes and true marks the item handled.
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Gets the shared helper instance and keeps a writable handle for resetResults in
     * showRateDialog.
     */
    void initDatabase() {
        databaseHelper = TrainingDatabaseHelper.getInstance(this);
        database = databaseHelper.getWritableDatabase();

        afterTraining = getIntent().getBooleanExtra("after_training", false);
    }

    /**
     * Besides wiring the toolbar and drawer, this looks up recyclerView and loads the default
     * preferences, so onCreate needs it before it touches either.
     */
    void setupDrawer() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navView = findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);

        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);

        recyclerView = findViewById(R.id.recycler_view);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The switch lives in the action view of the nav_sounds menu item, not in the activity
        // layout.
        SwitchCompat soundsSwitch = MenuItemCompat.getActionView(navView.getMenu().
                findItem(R.id.nav_sounds)).findViewById(R.id.sounds_switch);
        // Checked means sounds are off. The state is restored before the listener is attached, so
        // restoring it does not trigger a write.
        if (preferences.getBoolean("sound_off", false))
            soundsSwitch.setChecked(true);
        soundsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The handler ignores isChecked and flips the stored sound_off value. Because the
                // switch starts from that same value, each toggle keeps the two matched.
                if (!preferences.getBoolean("sound_off", false)) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("sound_off", true).apply();
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("sound_off", false).apply();
                }
            }
        });
    }

    /**
     * Positions 0 to 2 match the rows MainMenuAdapter builds: training course, butt exercises,
     * legs exercises.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(this, TrainingCourseActivity.class);
                break;
            case 1:
                intent = new Intent(this, ExercisesButtActivity.class);
                break;
            case 2:
                intent = new Intent(this, ExercisesLegsActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Shows a confirmation dialog; confirming resets the results history
     * and the first launch date of the app rater
     */
    public void showRateDialog(final Context context) {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_rate_title)
                .titleColorRes(R.color.colorTextPrimary)
                .content(R.string.dialog_rate_body)
                .contentColorRes(R.color.colorTextSecond)
                .positiveText(R.string.dialog_rate_rate)
                .positiveColorRes(R.color.colorTextPrimary)
                .negativeText(R.string.dialog_rate_cancel)
                .negativeColorRes(R.color.colorTextPrimary)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // reset progress
                        databaseHelper.resetResults(database);
                        // The preferences come from the context argument, not from this activity;
                        // the drawer passes this, so here both are the same object.
                        SharedPreferences pref = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
                        long currentMillis = System.currentTimeMillis();
                        pref.edit().putLong("date_first_launch", currentMillis).apply();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, and the activity handles back normally only when the
        // drawer is closed.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for the notification request code are handled. A denial, or an empty result
        // array as when the prompt is dismissed, leaves the reminder unset with no message.
        if (requestCode == postNotificationsRequestCode) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // разрешение на уведомления получено
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (canScheduleExactAlarms()) {
                        showTimePicker();
                    } else {
                        openExactAlarmSettings();
                    }
                } else {
                    showTimePicker();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the picker only on a return from the exact-alarm settings screen with the
        // permission now granted; if it is still denied, nothing is shown and the flag stays set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                exactAlarmRequested) {
            if (canScheduleExactAlarms()) {
                showTimePicker();
                exactAlarmRequested = false;
            }
        }
    }
}
