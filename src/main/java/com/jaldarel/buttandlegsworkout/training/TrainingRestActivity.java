/*
 * Shows the rest-day screen for the day number passed in the training_day extra. When
 * updateProgressInDB runs, it marks that day finished in the results table and goes back to the
 * course list. onCreate calls initData after setting the layout, so db and day are ready before
 * any click reaches updateProgressInDB.
 */
package com.jaldarel.buttandlegsworkout.training;

import app.support.TrainingDatabaseHelper;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jaldarel.buttandlegsworkout.training_course.TrainingCourseActivity;

public class TrainingRestActivity extends AppCompatActivity {
    private SQLiteDatabase db;
    private TrainingDatabaseHelper dbHelper;
    int day;

    void initData() {
        dbHelper = TrainingDatabaseHelper.getInstance(this);
        db = dbHelper.getWritableDatabase();
        // This is the day number the caller sends. Without the extra it is 0, and the update below
        // then changes only rows whose day is 0.
        day = getIntent().getIntExtra("training_day", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492900);
        setupToolbar();
        initData();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(2131296916);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void updateProgressInDB(View view) {
        ContentValues values = new ContentValues();
        values.put("percent_done", 100);
        db.update("results", values, "day = " + Integer.toString(day), null);
        // The course below is cleared with this screen and opened anew, with the day's progress.
        Intent intent = new Intent(this, TrainingCourseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
