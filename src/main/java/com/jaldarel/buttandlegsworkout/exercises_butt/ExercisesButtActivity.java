/*
 * Lets the user build a butt workout by picking from a fixed list of thirteen exercises, then
 * either start it at once or save it under a name first. The adapter reports taps through
 * onExerciseSelected and onRepsChanged, which keep the TrainingModel's exerciseIds and repetitions
 * lists parallel, with each id equal to the list position plus 1. The floating button opens a
 * choice dialog only when at least one exercise is chosen. Both dialog paths end in
 * showAdThenStartTraining, which may show a preloaded interstitial ad before TrainingActivity is
 * launched with the model attached. Saving writes the model as JSON into the custom trainings
 * table.
 */
package com.jaldarel.buttandlegsworkout.exercises_butt;

import app.support.AppUtils;
import app.support.TrainingDatabaseHelper;
import model.TrainingModel;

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
import java.util.List;

public class ExercisesButtActivity extends AppCompatActivity
        implements ExercisesButtAdapter.ExercisesButtAdapterListener {

    /**
     * Set only by the load listener once an ad arrives and cleared after it is dismissed; null
     * means no ad is ready, so the training starts without one.
     */
    private InterstitialAd interstitialAd = null;
    private InterstitialAdLoader adLoader = null;

    /**
     * Written to the type column of every saved training and passed to TrainingSavedActivity, so
     * the saved-trainings screen receives the same value the saved rows carry.
     */
    private final int trainingType = 1;

    // Activity properties
    private AnimatedRecyclerView recyclerView;
    private ExercisesButtAdapter adapter;
    private TrainingModel training;
    /**
     * These three lists are parallel: entry i of names, descriptions and images describes the same
     * exercise, and the adapter reads all three by that same position.
     */
    private ArrayList exerciseNames;
    private ArrayList exerciseDescriptions;
    private ArrayList exerciseImages;
    /**
     * Image of the most recently added exercise, stored as the preview of a saved training;
     * removing an exercise leaves it unchanged, and it stays 0 until an exercise is added.
     */
    private int previewImage;
    private SharedPreferences preferences;

    /**
     * The three lists must keep the same order, because position i in each describes one exercise
     * and onExerciseSelected turns position i into id i + 1. The training starts with two empty
     * lists so the selection handlers can add to them directly.
     */
    private void loadData() {
        List names = Arrays.asList(
                getString(2131886203), getString(2131886208),
                getString(2131886209), getString(2131886210),
                getString(2131886211), getString(2131886212),
                getString(2131886213), getString(2131886214),
                getString(2131886215), getString(2131886204),
                getString(2131886205), getString(2131886206),
                getString(2131886207)
        );
        exerciseNames = new ArrayList<String>(names);

        List descriptions = Arrays.asList(
                getString(2131886190), getString(2131886195),
                getString(2131886196), getString(2131886197),
                getString(2131886198), getString(2131886199),
                getString(2131886200), getString(2131886201),
                getString(2131886202), getString(2131886191),
                getString(2131886192), getString(2131886193),
                getString(2131886194)
        );
        exerciseDescriptions = new ArrayList<String>(descriptions);

        List images = Arrays.asList(
                2131165638, 2131165643,
                2131165644, 2131165645,
                2131165646, 2131165647,
                2131165648, 2131165649,
                2131165650, 2131165639,
                2131165640, 2131165641,
                2131165642
        );
        exerciseImages = new ArrayList<Integer>(images);

        training = new TrainingModel();
        training.setExerciseIds(new ArrayList<>());
        training.setRepetitions(new ArrayList<>());

        // Holds the counter used to number trainings saved without a name.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Must run before onCreate builds the adapter, because this is where recyclerView is found.
     * The action bar title is blanked and the collapsing toolbar's own title is disabled, so the
     * bar shows no title text.
     */
    private void setupViews() {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbar.setTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.activity_exercises_recycler_view);

        FloatingActionButton fab = findViewById(R.id.activity_exercises_fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected the training would be empty, so a snackbar message is
                // shown instead of the dialog.
                if (training.getExerciseIds().size() > 0)
                    showTrainingChoiceDialog();
                else {
                    Snackbar.make(view, getString(2131886239), Snackbar.LENGTH_LONG).show();
                }
            }
        });

        Window window = getWindow();
        // This flag is needed for the transparent status and navigation bar colors set below to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * An ad is shown only under the Russian locale, when nothing is purchased and an ad has
     * finished loading; every other case starts the training at once. The locale and purchase
     * checks mirror those in onCreate that decide whether to load an ad at all.
     */
    private void showAdThenStartTraining() {
        if (AppUtils.isRussianLocale()) {
            if (!AppUtils.isPurchased() && interstitialAd != null) {
                showInterstitialAd();
            }
            else {
                startTrainingActivity();
            }
        }
        else {
            startTrainingActivity();
        }
    }

    /**
     * Loading runs asynchronously: the ad is kept only when onAdLoaded fires, and a failed load
     * leaves interstitialAd null, so showAdThenStartTraining falls back to starting the training
     * directly.
     */
    private void loadInterstitialAd() {
        adLoader = new InterstitialAdLoader(this);
        adLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAdLoaded) {
                interstitialAd = interstitialAdLoaded;
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {

            }
        });

        if (adLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build();
            adLoader.loadAd(adRequestConfiguration);
        }
    }

    /**
     * Builds one row from the given name, trainingType, previewImage and the whole TrainingModel
     * serialized to JSON by Gson. createCustomConfigTable is called before every insert so the row
     * has a table to go into.
     */
    private void saveCustomTraining(String name) {
        Gson gson = new Gson();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("type", trainingType);
        contentValues.put("preview", previewImage);
        contentValues.put("configuration", gson.toJson(training));
        TrainingDatabaseHelper trainingDatabaseHelper = TrainingDatabaseHelper.getInstance(this);
        SQLiteDatabase database = trainingDatabaseHelper.getWritableDatabase();
        trainingDatabaseHelper.createCustomConfigTable(database);
        database.insert("custom_trainings_config", null, contentValues);
    }

    /**
     * The training starts from onAdDismissed, also when the ad fails to show. Callers must have
     * checked that interstitialAd is not null.
     */
    private void showInterstitialAd() {
        interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdShown() {
                // Called when ad is shown.
            }

            @Override
            public void onAdFailedToShow(AdError adError) {
                // Called when ad failed to show: the training starts as after a dismissed ad.
                onAdDismissed();
            }

            @Override
            public void onAdDismissed() {
                // Called when ad is dismissed.
                // Clean resources after Ad dismissed
                if (interstitialAd != null) {
                    // Nulling the field also means later starts from this screen skip the ad,
                    // since no new ad is requested after the one loaded in onCreate.
                    interstitialAd.setAdEventListener(null);
                    interstitialAd = null;
                }
                startTrainingActivity();
            }

            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
            }

            @Override
            public void onAdImpression(ImpressionData impressionData) {
                // Called when an impression is recorded for an ad.
            }
        });
        interstitialAd.show(this);
    }

    /**
     * The current selection and the mode string are the two extras the training screen receives;
     * TrainingModel can only be put in an Intent because it is Serializable or Parcelable.
     */
    private void startTrainingActivity() {
        Intent intent = new Intent(this, TrainingActivity.class);
        intent.putExtra("training_mode", "butt");
        intent.putExtra("training_model", training);
        startActivity(intent);
    }

    /**
     * Order matters here: setupViews finds recyclerView and loadData fills the lists, and both
     * must finish before the adapter is built from them. Until setListener runs, the adapter
     * ignores taps because its listener is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);
        setupViews();
        loadData();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ExercisesButtAdapter(this, exerciseNames, exerciseImages, exerciseDescriptions);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // pre-load interstitial ad
        if (!AppUtils.isPurchased() && AppUtils.isRussianLocale()) {
            loadInterstitialAd();
        }
    }

    /**
     * Takes a View so that it matches the signature of a click handler.
     */
    public void openSavedTrainings(View v) {
        Intent intent = new Intent(this, TrainingSavedActivity.class);
        intent.putExtra("type", trainingType);
        startActivity(intent);
    }

    // dialog events
    public void showTrainingChoiceDialog() {
        // The positive button starts the current selection at once. The negative button asks for a
        // name, saves the training and then starts it. Both paths pass through
        // showAdThenStartTraining.
        new MaterialDialog.Builder(this)
                .title(2131886167)
                .titleColorRes(2131034797)
                .content(2131886164)
                .contentColorRes(2131034795)
                .positiveText(2131886166)
                .positiveColorRes(2131034797)
                .negativeText(2131886165)
                .negativeColorRes(2131034797)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showAdThenStartTraining();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showCustomNameDialog();
                    }
                })
                .show();
    }

    /**
     * Confirming the input saves the training and then starts it. An empty entry gets a generated
     * name made of a string resource, a space and a running number: with the stored counter at 2,
     * the name ends in "3" and the counter becomes 3.
     */
    public void showCustomNameDialog() {
        new MaterialDialog.Builder(this)
                .title(2131886169)
                .titleColorRes(2131034797)
                .positiveText(2131886165)
                .positiveColorRes(2131034797)
                .negativeText(2131886168)
                .negativeColorRes(2131034797)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String name;
                        if (!input.toString().equals("")) {
                            name = input.toString();
                            saveCustomTraining(name);
                        }
                        else {
                            // The counter only advances for unnamed trainings, so typed names use
                            // up no numbers; it is written after the row is saved.
                            int customCount = preferences.getInt("custom_training_counter", 0);
                            name = getString(2131886163) + " " + Integer.toString(customCount + 1);
                            saveCustomTraining(name);
                            preferences.edit().putInt("custom_training_counter", customCount + 1).apply();
                        }
                        showAdThenStartTraining();
                    }
                }).show();
    }

    // adapter events
    @Override
    public void onExerciseSelected(int position, int reps) {
        // Ids are 1-based, so position 0 becomes id 1. A second tap on a selected row removes it,
        // so each id appears at most once and its repetitions sit at the same index.
        int id = position + 1;
        if (training.getExerciseIds().contains(id)) {
            // Repetitions are removed first because indexOf(id) must still find the id; once the
            // id is gone the lookup would return -1. indexOf returns an int, so both calls remove
            // by index, not by value.
            training.getRepetitions().remove(training.getExerciseIds().indexOf(id));
            training.getExerciseIds().remove(training.getExerciseIds().indexOf(id));
        } else {
            training.getExerciseIds().add(id);
            training.getRepetitions().add(reps);
            previewImage = (int)exerciseImages.get(position);
        }
    }

    /**
     * delta is a change of +1 or -1, not an absolute count. The adapter reports one step per tap
     * even when the exercise isn't selected; then the training has no entry to change, and the
     * adapter's own count is handed on when the exercise is selected.
     */
    @Override
    public void onRepsChanged(int position, int delta) {
        int id = position + 1;
        if (!training.getExerciseIds().contains(id)) return;
        int reps = training.getRepetitions().get(training.getExerciseIds().indexOf(id));
        int newReps = reps + delta;
        // Example: 12 reps with delta -1 stores 11 at the id's index. The lower bound of 1 is kept
        // by the adapter, which never sends -1 when the count is 1.
        training.getRepetitions().set(training.getExerciseIds().indexOf(id), newReps);
    }

}
