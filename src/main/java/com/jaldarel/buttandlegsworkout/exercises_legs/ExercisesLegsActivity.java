/*
 * Lets the user pick leg exercises from a fixed list of eleven, adjust their repetition counts,
 * and then start a training or save it as a named custom plan. The adapter reports clicks through
 * OnExerciseChangeListener, and the activity mirrors each selection into trainingPlan, whose
 * exercise id list and repetition list stay parallel by index. The floating button opens a
 * start-or-save dialog; saving writes the plan as JSON into a database row and then starts the
 * training as well. When AppUtils.isRussianLocale() is true and AppUtils.isPurchased() is false,
 * an interstitial ad is requested in onCreate and, if it has loaded, shown before the training
 * screen opens.
 */
package com.jaldarel.buttandlegsworkout.exercises_legs;

import model.TrainingModel;

import app.support.AppUtils;
import app.support.TrainingDatabaseHelper;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jaldarel.buttandlegsworkout.R;
import com.jaldarel.buttandlegsworkout.training.TrainingActivity;
import com.jaldarel.buttandlegsworkout.training_saved.TrainingSavedActivity;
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
import java.util.Arrays;

/**
 * Registered as the adapter's listener in onCreate, so every row click and every plus or minus
 * press reaches onExerciseSelected or onRepetitionsChanged.
 */
public class ExercisesLegsActivity extends AppCompatActivity implements ExercisesLegsAdapter.OnExerciseChangeListener {

    private AnimatedRecyclerView recyclerView;
    private ExercisesLegsAdapter adapter;
    /**
     * Parallel lists filled in initData: index i of each describes the same exercise and equals
     * its adapter position.
     */
    private ArrayList exerciseNames;
    private ArrayList exerciseDescriptions;
    private ArrayList exerciseImages;
    /**
     * Holds the selected exercises in click order; getExerciseIds().get(k) pairs with
     * getRepetitions().get(k).
     */
    private TrainingModel trainingPlan;
    /**
     * Drawable id used as the preview of a saved training. It is set only when an exercise is
     * added, so it keeps the image of the latest addition, and it stays 0 if nothing was ever
     * added.
     */
    private int selectedImage;
    private SharedPreferences preferences;

    /**
     * Set by the load listener once an ad arrives; while it is null, startTrainingAfterAd opens
     * the training directly.
     */
    private InterstitialAd interstitialAd = null;
    private InterstitialAdLoader adLoader = null;

    /**
     * Stored as the "type" column of saved trainings and sent by openSavedTrainings, so the saved
     * list shows only leg trainings.
     */
    private final int trainingType = 2;

    public ExercisesLegsActivity() {
    }

    /*
    Initialize data for recycler view
     */
    private void initData() {
        // The order here fixes each exercise's adapter position and therefore its id. The
        // description and image arrays below must follow the same order and length, and the
        // adapter reports exactly 11 items.
        String[] names = new String[]{
                getString(R.string.barbell_squat),
                getString(R.string.goblet_squat),
                getString(R.string.jump_squat),
                getString(R.string.cossack_lunge),
                getString(R.string.deadlift),
                getString(R.string.step_up)
                , getString(R.string.glute_bridge),
                getString(R.string.side_lying_leg_lift),
                getString(R.string.stiff_leg_deadlift),
                getString(R.string.calf_raise),
                getString(R.string.calf_raise_with_dumbbells)};
        exerciseNames = new ArrayList<>(Arrays.asList(names));

        String[] descriptions = new String[]{
                getString(R.string.barbell_squat_description),
                getString(R.string.goblet_squat_description),
                getString(R.string.jump_squat_description),
                getString(R.string.cossack_lunge_description),
                getString(R.string.deadlift_description),
                getString(R.string.step_up_description),
                getString(R.string.glute_bridge_description),
                getString(R.string.side_lying_leg_lift_description),
                getString(R.string.stiff_leg_deadlift_description),
                getString(R.string.calf_raise_description),
                getString(R.string.calf_raise_with_dumbbells_description)};
        exerciseDescriptions = new ArrayList<>(Arrays.asList(descriptions));

        Integer[] items = new Integer[]{
                R.drawable.barbell_squat1,
                R.drawable.goblet_squat1,
                R.drawable.jump_squat1,
                R.drawable.cossack_lunge1,
                R.drawable.deadlift1,
                R.drawable.step_up1,
                R.drawable.glute_bridge1,
                R.drawable.side_lying_leg_lift1,
                R.drawable.stiff_leg_deadlift1,
                R.drawable.calf_raise1,
                R.drawable.calf_raise_with_dumbbells1
        };
        exerciseImages = new ArrayList<>(Arrays.asList(items));

        // Starts empty; the fab will not open the dialog until onExerciseSelected has added at
        // least one id.
        trainingPlan = new TrainingModel();
        trainingPlan.setExerciseIds(new ArrayList<>());
        trainingPlan.setRepetitions(new ArrayList<>());

        // Holds the counter used to number saved trainings that were given no name.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /*
    Initialize views
     */
    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(
                R.id.collapsing_toolbar_layout);
        collapsingToolbarLayout.setTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycler);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads trainingPlan only at click time, after initData has run in
                // onCreate, so the plan exists here even though initViews runs first.
                if (trainingPlan.getExerciseIds().size() > 0) {
                    showStartOrSaveDialog();
                } else {
                    Snackbar.make(view, ExercisesLegsActivity.this.getString(R.string.choose_exercises_snackbar), Snackbar.LENGTH_LONG).show();
                }
            }
        });
        // Lets the window paint behind the transparent status and navigation bars.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
    }

    /*
        Show interstitial ad if one is loaded, otherwise start training
         */
    private void startTrainingAfterAd() {
        // The ad comes first only when the same condition checked in onCreate holds and an ad has
        // finished loading; every other path opens the training at once.
        if (AppUtils.isRussianLocale()) {
            if (!AppUtils.isPurchased() && interstitialAd != null) {
                showInterstitialAd();
            } else {
                openTraining();
            }
        } else {
            openTraining();
        }
    }

    /*
    Load Interstitial ad
     */
    private void loadInterstitialAd() {
        adLoader = new InterstitialAdLoader(this);
        adLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Stores the loaded ad for startTrainingAfterAd; a failed load leaves the field
                // null, so the training then opens without an ad.
                ExercisesLegsActivity.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            }
        });
        if (adLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build();
            adLoader.loadAd(adRequestConfiguration);
        }
    }

    /*
    Save custom training
     */
    private void saveCustomTraining(String trainingPlanName) {
        // Writes one row holding the name, type 2 for legs, the preview drawable and the whole
        // plan serialized by Gson, for example ids [14, 17] with repetitions [12, 10].
        // createCustomConfigTable is called on the same writable database before each insert.
        Gson gson = new Gson();
        ContentValues values = new ContentValues();
        values.put("name", trainingPlanName);
        values.put("type", trainingType);
        values.put("preview", selectedImage);
        values.put("configuration", gson.toJson(trainingPlan));
        TrainingDatabaseHelper helper = TrainingDatabaseHelper.getInstance(this);
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.createCustomConfigTable(db);
        db.insert("custom_trainings_config", null, values);
    }

    /*
    Show interstitial ad
     */
    private void showInterstitialAd() {
        // Training opens when the ad is dismissed or fails to show. The listener is cleared and the
        // reference dropped, so a later start goes straight to training and does not replay the
        // same ad.
        interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdFailedToShow(@NonNull final AdError adError) {
                onAdDismissed();
            }

            @Override
            public void onAdDismissed() {
                if (interstitialAd != null) {
                    interstitialAd.setAdEventListener(null);
                    interstitialAd = null;
                }
                openTraining();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression(@Nullable final ImpressionData impressionData) {
            }
        });
        interstitialAd.show(ExercisesLegsActivity.this);
    }

    /*
    Open training screen
     */
    private void openTraining() {
        // TrainingActivity receives the mode "legs" together with the full plan of exercise ids
        // and repetitions.
        Intent intent = new Intent(this, TrainingActivity.class);
        intent.putExtra("training_mode", "legs");
        intent.putExtra("training_model", trainingPlan);
        startActivity(intent);
    }

    /*
    Call after any exercise click
     */
    @Override
    public void onExerciseSelected(int position, int repetitions) {
        // leg exercise ids start at 14
        int exerciseId = position + 14;
        // A second click on the same row removes the exercise. Repetitions are removed first,
        // while the id is still present for indexOf to find; removing the id first would make the
        // second indexOf return -1 and throw. Both calls take an int index, so they remove by
        // position.
        if (trainingPlan.getExerciseIds().contains(exerciseId)) {
            trainingPlan.getRepetitions().remove(trainingPlan.getExerciseIds().indexOf(exerciseId));
            trainingPlan.getExerciseIds().remove(trainingPlan.getExerciseIds().indexOf(exerciseId));
        } else {
            // A new id goes to the end of both lists with the adapter's current count; for
            // example, clicking position 3 with 12 repetitions appends id 17 and 12.
            trainingPlan.getExerciseIds().add(exerciseId);
            trainingPlan.getRepetitions().add(repetitions);
            selectedImage = (Integer) exerciseImages.get(position);
        }
    }

    /*
    Call when number of repetitions changed
     */
    @Override
    public void onRepetitionsChanged(int position, int repetitions) {
        int exerciseId = position + 14;
        // An unselected exercise has no entry in the plan; the adapter hands on its own count when
        // the exercise is selected.
        if (!trainingPlan.getExerciseIds().contains(exerciseId)) return;
        // The adapter sends a step of +1 or -1, not a new total, so it is added to the stored
        // value. With ids [14, 17] and repetitions [12, 10], a plus press on position 3 gives 11
        // at index 1.
        int oldValue = trainingPlan.getRepetitions().get(trainingPlan.getExerciseIds().indexOf(exerciseId));
        trainingPlan.getRepetitions().set(trainingPlan.getExerciseIds().indexOf(exerciseId), oldValue + repetitions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews needs the inflated layout, and the adapter below needs the lists built by
        // initData.
        setContentView(R.layout.activity_exercises_legs);
        initViews();
        initData();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ExercisesLegsAdapter(this, exerciseNames, exerciseImages, exerciseDescriptions);
        recyclerView.setAdapter(adapter);

        adapter.setListener(this);
        // Ads are requested only in the case where startTrainingAfterAd would show them; otherwise
        // interstitialAd stays null.
        if (!AppUtils.isPurchased() && AppUtils.isRussianLocale()) {
            loadInterstitialAd();
        }
    }

    /*
    Open saved trainings of this type
     */
    public void openSavedTrainings(View view) {
        // Public and taking a View, so it can serve as an onClick handler declared in a layout.
        Intent intent = new Intent(this, TrainingSavedActivity.class);
        intent.putExtra("type", trainingType);
        startActivity(intent);
    }

    /*
    dialog to choose: start or save training
     */
    public void showStartOrSaveDialog() {
        // Start goes through the ad check. Save first asks for a name, and that dialog also starts
        // the training after saving.
        new MaterialDialog.Builder(this)
                .title(R.string.start_save_title)
                .titleColorRes(2131034797)
                .content(R.string.start_save_content)
                .contentColorRes(2131034795)
                .positiveText(R.string.button_start_training)
                .positiveColorRes(2131034797)
                .negativeText(R.string.save_training_plan)
                .negativeColorRes(2131034797)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startTrainingAfterAd();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showSaveNameDialog();
                    }
                })
                .show();
    }

    //type training name dialog
    public void showSaveNameDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.enter_save_name_title)
                .titleColorRes(2131034797)
                .positiveText(R.string.save_training_plan)
                .positiveColorRes(2131034797)
                .negativeText(R.string.save_only)
                .negativeColorRes(2131034797)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // A non-empty name is stored exactly as typed; input made only of spaces
                        // counts as non-empty.
                        if (!input.toString().equals("")) {
                            saveCustomTraining(input.toString());
                        } else {
                            //naming training as default name + counter
                            int nameCounter = preferences.getInt("custom_training_counter", 0) + 1;
                            saveCustomTraining(getString(R.string.custom_training_default_name) + " " + Integer.toString(nameCounter));
                            preferences.edit().putInt("custom_training_counter", nameCounter).apply();
                        }
                        // The training starts after either kind of save.
                        startTrainingAfterAd();
                    }
                })
                .show();
    }
}
