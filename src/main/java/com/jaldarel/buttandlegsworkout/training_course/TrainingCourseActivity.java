/*
 * Shows the 30-day course as a list with an overall progress indicator, and opens a rest or
 * training screen for the tapped day. Progress comes from the results table: loadProgress fills
 * percents and sums doneTotal, and updateProgressBar turns that sum into a percentage of
 * maxProgress. percents is handed to CourseDayAdapter by reference. onResume therefore clears it,
 * resets the sum, reloads and notifies the adapter, so rows show changes made on other screens.
 * onCreate must run setupViews before the loads, because updateProgressBar uses the indicator that
 * setupViews finds.
 */
package com.jaldarel.buttandlegsworkout.training_course;

import app.support.TrainingDatabaseHelper;
import app.support.TrainingRepository;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jaldarel.buttandlegsworkout.R;
import com.jaldarel.buttandlegsworkout.training.TrainingActivity;
import com.jaldarel.buttandlegsworkout.training.TrainingRestActivity;
import com.jaldarel.buttandlegsworkout.utils.AnimatedRecyclerView;

import java.util.ArrayList;

public class TrainingCourseActivity extends AppCompatActivity implements CourseDayAdapter.OnDayClickListener {
    private TrainingDatabaseHelper dbHelper;
    private SQLiteDatabase db;
    private ArrayList percents = new ArrayList();
    private ArrayList exerciseCounts = new ArrayList();
    private CourseDayAdapter adapter;
    private AnimatedRecyclerView recyclerView;
    private LinearProgressIndicator progressIndicator;
    /**
     * This is 30 days at 100 percent each.
     */
    private int maxProgress = 3000;
    private int doneTotal = 0;

    /**
     * Appends one percent per results row in table order, so list index i is taken to be day i +
     * 1. It also adds to doneTotal, which callers reset before a reload.
     */
    private void loadProgress() {
        Cursor c = db.query("results", null, null,
                null, null, null, null);

        if (c.moveToFirst()) {
            int colIndex = c.getColumnIndex("percent_done");
            do {
                percents.add(c.getInt(colIndex));
                doneTotal += c.getInt(colIndex);
            } while (c.moveToNext());
        }
        c.close();
    }

    private void updateProgressBar() {
        // The multiplication comes before the division so integer maths does not lose small
        // totals. A total of 450 gives 450 * 100 / 3000 = 15.
        int progress = doneTotal * 100 / maxProgress;
        progressIndicator.setProgress(progress);
    }

    @Override
    public void onDayClicked(int pos) {
        Intent intent;
        // These positions are rest days
        if (pos == 3 || pos == 7 || pos == 11 || pos == 15 || pos == 22 || pos == 27) {
            intent = new Intent(this, TrainingRestActivity.class);
        } else {
            intent = new Intent(this, TrainingActivity.class);
            // Marks for TrainingActivity that it was opened from the course.
            intent.putExtra("training_mode", "course");
        }
        // The extra is 1-based, so position 0 is sent as day 1. TrainingRestActivity uses this
        // number to pick its results row.
        intent.putExtra("training_day", pos + 1);
        startActivity(intent);
    }

    void initData() {
        dbHelper = TrainingDatabaseHelper.getInstance(this);
        db = dbHelper.getWritableDatabase();
        TrainingRepository repo = new TrainingRepository(this);
        // This list is passed to the adapter as the per-day counts behind each row's duration.
        exerciseCounts = repo.loadExerciseIds();
    }

    void setupViews() {
        Toolbar toolbar = findViewById(2131296926);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        CollapsingToolbarLayout collapsingToolbarLayout= findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.course_recycler);
        progressIndicator = findViewById(R.id.course_progress);
        Window window = getWindow();
        // This flag is needed for the transparent status and navigation bar colours below to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492899);

        setupViews();
        initData();
        loadProgress();
        updateProgressBar();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new CourseDayAdapter(this, percents, exerciseCounts);
        recyclerView.setAdapter(adapter);

        adapter.setOnDayClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load is repeated here. Clearing
        // first keeps one entry per row instead of doubling the list.
        percents.clear();
        doneTotal = 0;
        loadProgress();
        updateProgressBar();
        // Null only if onResume ran without onCreate finishing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
