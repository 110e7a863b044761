/*
 * Lists the saved custom trainings of one type from the custom_trainings_config table and starts a
 * training when a row is tapped. Four index-aligned lists are filled from the query. names and
 * previews are shared with the adapter, which removes their entries on delete, while
 * configurations holds the JSON that becomes a TrainingModel on a tap. If the app is not purchased
 * and the locale is Russian, an interstitial ad is loaded in onCreate and shown before the
 * training, and the start is deferred until the ad closes or fails to show.
 */
package com.jaldarel.buttandlegsworkout.training_saved;

import app.support.AppUtils;
import app.support.TrainingDatabaseHelper;
import model.TrainingModel;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jaldarel.buttandlegsworkout.R;
import com.jaldarel.buttandlegsworkout.training.TrainingActivity;
import com.jaldarel.buttandlegsworkout.utils.AnimatedRecyclerView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.util.ArrayList;

public class TrainingSavedActivity extends AppCompatActivity implements SavedTrainingAdapter.OnTrainingActionListener {

    private AnimatedRecyclerView recyclerView;

    private String trainingMode;
    /**
     * Read from the "type" extra; it selects both which rows are listed and the mode string passed
     * to the training.
     */
    private int trainingType;

    /**
     * All four lists are appended together per matching row, so index i in each refers to the same
     * saved training.
     */
    private ArrayList names = new ArrayList();
    private ArrayList previews = new ArrayList();
    private ArrayList configurations = new ArrayList();
    private ArrayList types = new ArrayList();

    private SavedTrainingAdapter adapter;
    private TrainingDatabaseHelper dbHelper;
    private SQLiteDatabase database;

    /**
     * Stays null until an ad loads and is set back to null once it has been dismissed, so one
     * loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd = null;
    private InterstitialAdLoader adLoader = null;
    /**
     * Kept as a field because the ad dismissal callback starts it after onItemClicked has
     * returned.
     */
    private Intent trainingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_training);

        setupViews();
        // Must run before loadTrainings, which uses the database and trainingType set here.
        readArguments();
        loadTrainings();

        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        adapter = new SavedTrainingAdapter(names, previews);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // Same conditions under which onItemClicked may show the ad; otherwise no loader is
        // created and interstitialAd stays null.
        if (!AppUtils.isPurchased() && AppUtils.isRussianLocale()) {
            loadInterstitialAd();
        }
    }

    private void setupViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recycler_view);
    }

    private void readArguments() {
        dbHelper = TrainingDatabaseHelper.getInstance(this);
        database = dbHelper.getWritableDatabase();
        // A missing extra counts as 1; for example type 2 gives "legs", and so does any other
        // value but 1.
        trainingType = getIntent().getIntExtra("type", 1);
        if (trainingType == 1) {
            trainingMode = "butt";
        } else {
            trainingMode = "legs";
        }
    }

    private void loadTrainings() {
        dbHelper.createCustomConfigTable(database);
        // Every row is read, and filtering by type happens in the loop rather than in the query.
        Cursor cursor = database.query("custom_trainings_config", null, null, null, null, null, null);

        // With no rows moveToFirst is false, the lists stay empty and the cursor is still closed
        // below.
        if (cursor.moveToFirst()) {
            int nameColumnIndex = cursor.getColumnIndex("name");
            int previewIndex = cursor.getColumnIndex("preview");
            int typeColumnIndex = cursor.getColumnIndex("type");
            int configIndex = cursor.getColumnIndex("configuration");
            do {
                int type = cursor.getInt(typeColumnIndex);
                if (type == trainingType) {
                    names.add(cursor.getString(nameColumnIndex));
                    previews.add(cursor.getInt(previewIndex));
                    types.add(cursor.getInt(typeColumnIndex));
                    configurations.add(cursor.getString(configIndex));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClicked(int position) {
        Gson gson = new Gson();
        // The adapter's position indexes configurations directly, which works because onDeleteItem
        // removes the same index here as the adapter removes from names.
        String json = (String) configurations.get(position);
        TrainingModel model = gson.fromJson(json, TrainingModel.class);
        trainingIntent = new Intent(this, TrainingActivity.class);
        trainingIntent.putExtra("training_mode", trainingMode);
        trainingIntent.putExtra("training_model", model);
        // Outside the Russian locale, or once purchased, the training starts at once; otherwise it
        // waits behind the ad only if one has loaded.
        if (AppUtils.isRussianLocale()) {
            if (AppUtils.isPurchased()) {
                startActivity(trainingIntent);
                return;
            }
            if (interstitialAd != null) {
                showInterstitialAd();
            } else {
                startActivity(trainingIntent);
            }
        } else {
            startActivity(trainingIntent);
        }
    }

    @Override
    public void onDeleteItem(int position) {
        // Rows are matched by name alone; names.get(position) is still valid because the adapter
        // removes from names only after this call.
        database.delete("custom_trainings_config",
                "name = ?",
                new String[]{(String) names.get(position)});
        // Only configurations is removed here, because the adapter removes the same index from
        // names and previews itself.
        configurations.remove(position);
    }

    private void loadInterstitialAd() {
        adLoader = new InterstitialAdLoader(this);
        // A failed load leaves interstitialAd null, so taps then start the training directly.
        adLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                TrainingSavedActivity.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
            }
        });
        if (null != adLoader) {
            final AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build();
            adLoader.loadAd(adRequestConfiguration);
        }
    }

    /**
     * The training is started from onAdDismissed, so it waits until the user closes the ad, or
     * until the ad has failed to show.
     */
    private void showInterstitialAd() {
        interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdFailedToShow(AdError adError) {
                // A failure to show goes through the dismissal path, so the training still starts.
                onAdDismissed();
            }

            @Override
            public void onAdDismissed() {
                // Clearing the ad means later taps start training directly, since no new ad is
                // loaded after onCreate.
                if (interstitialAd != null) {
                    interstitialAd.setAdEventListener(null);
                    interstitialAd = null;
                }
                startActivity(trainingIntent);
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdImpression(ImpressionData impressionData) {
            }
        });
        interstitialAd.show(this);
    }
}
