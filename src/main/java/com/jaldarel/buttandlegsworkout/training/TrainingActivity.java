/*
 * Runs one workout session on screen. It loads the exercise list either for a numbered day from a
 * repository or from a model passed in the intent, and in day mode it restores from the database
 * how far that day got. A button press starts a session clock and a five-second beep countdown,
 * after which a one-second timer animates each repetition over four ticks. When an exercise's time
 * runs out, its reps are written to the database, the next exercise is shown, and a 30-second rest
 * animation runs before the next countdown. Pressing the button during a rest or an exercise stops
 * the clocks and recomputes the remaining time, and pressing it again restarts them. The fields
 * exerciseIndex, repsDone, remainingSets and sessionMillis are shared by all these steps, and the
 * end screen receives the butt and legs totals.
 */
package com.jaldarel.buttandlegsworkout.training;

import app.support.AppUtils;
import app.support.TrainingDatabaseHelper;
import app.support.TrainingRepository;
import model.TrainingModel;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jaldarel.buttandlegsworkout.R;
import com.jaldarel.buttandlegsworkout.training_end.EndTrainingActivity;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Timers, the rest animator, the ad callbacks and the click handler all read and write the fields
 * below, so a field's value depends on which of those callbacks have already run.
 */
public class TrainingActivity extends AppCompatActivity {

    /**
     * Drives the rest progress bar; skipRest and onBackPressed cancel it.
     */
    private ValueAnimator progressAnimator;
    private LinearProgressIndicator progressIndicator;
    private MediaPlayer mediaPlayer;
    private ImageView exerciseImage, secondaryImage;
    private TextView counterText, titleText, exerciseDescription, timeText;
    private Button actionButton;
    /**
     * startCountdown is the five-second beep countdown, restTimer shows the remaining session
     * time, and exerciseTimer animates repetitions; restTimer and exerciseTimer are null whenever
     * they are not running.
     */
    private CountDownTimer startCountdown, restTimer, exerciseTimer;

    private TrainingDatabaseHelper databaseHelper;
    private SQLiteDatabase database;
    private SharedPreferences preferences;
    private TrainingModel trainingModel;

    /**
     * repTargets and exerciseIds are aligned by session position; exerciseIds hold ids 1 to 24,
     * which index the 24-entry lookup lists as id minus one, while exerciseDescriptions holds all
     * 24 texts.
     */
    private ArrayList repTargets, exerciseIds, exerciseDescriptions;
    private SoundPool soundPool;
    /**
     * Indexes 0 and 1 are the two repetition sounds, and 2 and 3 are the countdown beep and the
     * final beep, in the order loadSounds opens the files; an entry stays 0 when its load did not
     * happen.
     */
    private int[] soundIds;

    /**
     * repsDone counts repetitions of the current exercise and wraps to 0 on reaching repsTarget;
     * countdownValue starts at 4 so the first countdown tick shows 3.
     */
    private int day, repsTarget = 25, repsDone, countdownValue = 4;
    /**
     * exerciseIndex is the 1-based position in exerciseIds; once it exceeds the list size the
     * session is finished and the button leads to the end screen.
     */
    private int exerciseIndex = 1, buttTotal = 0, legsTotal = 0;
    /**
     * sessionMillis estimates the remaining time as 4 seconds per remaining repetition plus
     * restSeconds per remaining rest; the daily totals count only reps done in this day-mode
     * session.
     */
    private int sessionMillis, buttTotalDaily = 0, legsTotalDaily = 0;
    /**
     * remainingSets is the number of rests still to come and is decremented when each rest starts;
     * percentDone is the stored day progress, read back by restoreProgress.
     */
    private int bannerType, remainingSets, percentDone;
    /**
     * exiting is set by a back press, progressRunning is true while a rest animates, and
     * restSkipped marks that the button paused the clocks.
     */
    private boolean exiting, progressRunning, restSkipped, soundOff;
    /**
     * Matches the 30000 ms duration of the rest animation in startWorkAnimation.
     */
    private final int restSeconds = 30 /*sec*/;
    private String resultDate;

    private InterstitialAd interstitialAd = null;
    private InterstitialAdLoader adLoader = null;

    /**
     * modeNone runs a numbered day stored in the results table; modeButt and modeLegs add to
     * per-date totals in the results_butt_legs table.
     */
    private final int modeNone = 0, modeButt = 1, modeLegs = 2;
    private int trainingMode;
    /**
     * The exercise timer feeds playStep the stage values 2, 3, 4, 1 in a repeating cycle, one per
     * second, so each repetition takes four ticks.
     */
    private final int stageOne = 1, stageTwo = 2, stageThree = 3;


    /**
     * Called once per exercise-timer tick. Stage 2 counts a repetition, shows the second frame and
     * plays sound 0; stage 4 restores the first frame, plays sound 1 and returns true so the
     * caller wraps the stage to 0. Stages 1 and 3 do nothing, which holds each frame for two
     * seconds.
     */
    private boolean playStep(int step, int[] images) {
        if (step == stageTwo) {
            repsDone++;
            // With a target of 25, the 25th counted step shows 0 and repsDone wraps to 0, so the
            // next exercise counts from zero.
            if (repsDone <= repsTarget) {
                counterText.setText(Integer.toString(repsTarget - repsDone));

                if (repsDone == repsTarget) {
                    repsDone = 0;
                }
            }

            Glide.with(getApplicationContext())
                    .load(images[1])
                    .into(exerciseImage);

            if (!soundOff) soundPool.play(soundIds[0], 1, 1, 0, 0, 1);
            return false;
        } else if (step == 4) {
            // last step of a repetition: back to the start image
            Glide.with(getApplicationContext())
                    .load(images[0])
                    .into(exerciseImage);

            if (!soundOff) soundPool.play(soundIds[1], 1, 1, 0, 0, 1);
            return true;
        }
        return false;
    }


    /**
     * In day mode the end screen gets only this session's reps, while in butt or legs mode it gets
     * the totals stored for today's date.
     */
    private int[] currentTotals() {
        int butt = trainingMode == modeNone ? buttTotalDaily : buttTotal;
        int legs = trainingMode == modeNone ? legsTotalDaily : legsTotal;
        return new int[] { butt, legs };
    }


    /**
     * MediaPlayer.create returns an already prepared player, or null if creation fails, which is
     * why callers check for null before using it.
     */
    private void prepareMediaPlayer() {
        mediaPlayer = MediaPlayer.create(this, 2131820547);
    }


    /**
     * Reads the row for the current day. The six per-exercise counts are collected into the
     * returned list, and the stored percent and totals are copied into fields for restoreProgress
     * and saveResults.
     */
    @SuppressWarnings("ConstantConditions")
    private ArrayList loadResults() {
        ArrayList<Integer> result = new ArrayList<>();
        // Also replaces the shared database handle used by saveResults.
        database = databaseHelper.getWritableDatabase();
        String dayString = " = " + Integer.toString(day);
        Cursor cursor = database.query("results", null, "day" + dayString, null, null, null, null);

        // With no matching row the list is empty and percentDone and the totals keep their
        // previous values.
        if (cursor.moveToFirst()) {
            int exercise_1 = cursor.getColumnIndex("exercise_1");
            int exercise_2 = cursor.getColumnIndex("exercise_2");
            int exercise_3 = cursor.getColumnIndex("exercise_3");
            int exercise_4 = cursor.getColumnIndex("exercise_4");
            int exercise_5 = cursor.getColumnIndex("exercise_5");
            int exercise_6 = cursor.getColumnIndex("exercise_6");
            int butt = cursor.getColumnIndex("total_exercise_butt");
            int legs = cursor.getColumnIndex("total_exercise_legs");
            int percent = cursor.getColumnIndex("percent_done");

            do {
                result.add(cursor.getInt(exercise_1));
                result.add(cursor.getInt(exercise_2));
                result.add(cursor.getInt(exercise_3));
                result.add(cursor.getInt(exercise_4));
                result.add(cursor.getInt(exercise_5));
                result.add(cursor.getInt(exercise_6));

                // With several rows for the day, the values from the last row are the ones kept.
                percentDone = cursor.getInt(percent);
                buttTotal = cursor.getInt(butt);
                legsTotal = cursor.getInt(legs);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return result;
    }


    /**
     * Maps an exercise id to its two animation frames: the start pose first, then the end pose
     * that playStep alternates with it. Ids outside 1 to 24 fall back to the frames of id 1.
     */
    private int[] getExerciseImages(int index) {
        int image_1, image_2;

        switch (index) {
            case 1: image_1 = 2131165370; image_2 = 2131165371; break;
            case 2: image_1 = 2131165372; image_2 = 2131165373; break;
            case 3: image_1 = 2131165374; image_2 = 2131165375; break;
            case 4: image_1 = 2131165376; image_2 = 2131165377; break;
            case 5: image_1 = 2131165378; image_2 = 2131165379; break;
            case 6: image_1 = 2131165380; image_2 = 2131165381; break;
            case 7: image_1 = 2131165382; image_2 = 2131165383; break;
            case 8: image_1 = 2131165384; image_2 = 2131165385; break;
            case 9: image_1 = 2131165386; image_2 = 2131165387; break;
            case 10: image_1 = 2131165362; image_2 = 2131165363; break;
            case 11: image_1 = 2131165364; image_2 = 2131165365; break;
            case 12: image_1 = 2131165366; image_2 = 2131165367; break;
            case 13: image_1 = 2131165368; image_2 = 2131165369; break;
            case 14: image_1 = 2131165392; image_2 = 2131165393; break;
            case 15: image_1 = 2131165394; image_2 = 2131165395; break;
            case 16: image_1 = 2131165396; image_2 = 2131165397; break;
            case 17: image_1 = 2131165398; image_2 = 2131165399; break;
            case 18: image_1 = 2131165400; image_2 = 2131165401; break;
            case 19: image_1 = 2131165402; image_2 = 2131165403; break;
            case 20: image_1 = 2131165404; image_2 = 2131165405; break;
            case 21: image_1 = 2131165406; image_2 = 2131165407; break;
            case 22: image_1 = 2131165408; image_2 = 2131165409; break;
            case 23: image_1 = 2131165388; image_2 = 2131165389; break;
            case 24: image_1 = 2131165390; image_2 = 2131165391; break;
            default: image_1 = 2131165370; image_2 = 2131165371; break;
        }
        return new int[] { image_1, image_2 };
    }


    /**
     * Holds the 24 exercise descriptions in id order, so an exercise id minus one is its index.
     */
    private ArrayList loadAllExerciseDescriptions() {
        String description_1 = getString(2131886190);
        String description_2 = getString(2131886195);
        String description_3 = getString(2131886196);
        String description_4 = getString(2131886197);
        String description_5 = getString(2131886198);
        String description_6 = getString(2131886199);
        String description_7 = getString(2131886200);
        String description_8 = getString(2131886201);
        String description_9 = getString(2131886202);
        String description_10 = getString(2131886191);
        String description_11 = getString(2131886192);
        String description_12 = getString(2131886193);
        String description_13 = getString(2131886194);
        String description_14 = getString(2131886216);
        String description_15 = getString(2131886219);
        String description_16 = getString(2131886220);
        String description_17 = getString(2131886221);
        String description_18 = getString(2131886222);
        String description_19 = getString(2131886223);
        String description_20 = getString(2131886224);
        String description_21 = getString(2131886225);
        String description_22 = getString(2131886226);
        String description_23 = getString(2131886217);
        String description_24 = getString(2131886218);

        return new ArrayList<String>(Arrays.asList(description_1, description_2, description_3, description_4, description_5, description_6,
                description_7, description_8, description_9, description_10, description_11, description_12,
                description_13, description_14, description_15, description_16, description_17, description_18,
                description_19, description_20, description_21, description_22, description_23, description_24));
    }


    /**
     * Returns the names of the exercises from the current one to the end, in session order, for
     * the overview dialog.
     */
    private ArrayList loadSelectedExerciseNames() {
        ArrayList total;
        ArrayList<String> selected = new ArrayList<>();
        String name_1 = getString(2131886203);
        String name_2 = getString(2131886208);
        String name_3 = getString(2131886209);
        String name_4 = getString(2131886210);
        String name_5 = getString(2131886211);
        String name_6 = getString(2131886212);
        String name_7 = getString(2131886213);
        String name_8 = getString(2131886214);
        String name_9 = getString(2131886215);
        String name_10 = getString(2131886204);
        String name_11 = getString(2131886205);
        String name_12 = getString(2131886206);
        String name_13 = getString(2131886207);
        String name_14 = getString(2131886227);
        String name_15 = getString(2131886230);
        String name_16 = getString(2131886231);
        String name_17 = getString(2131886232);
        String name_18 = getString(2131886233);
        String name_19 = getString(2131886234);
        String name_20 = getString(2131886235);
        String name_21 = getString(2131886236);
        String name_22 = getString(2131886237);
        String name_23 = getString(2131886228);
        String name_24 = getString(2131886229);

        total = new ArrayList<String>(Arrays.asList(name_1, name_2, name_3, name_4, name_5, name_6,
                name_7, name_8, name_9, name_10, name_11, name_12,
                name_13, name_14, name_15, name_16, name_17, name_18,
                name_19, name_20, name_21, name_22, name_23, name_24));

        // For example, with exerciseIndex 2 and exerciseIds [3, 14, 7], this adds the names at
        // list positions 13 and 6, that is name_14 and name_7.
        for (int index = exerciseIndex - 1; index < exerciseIds.size(); index++) {
            selected.add((String) total.get((int) exerciseIds.get(index) - 1));
        }
        return selected;
    }


    /**
     * Same selection as loadSelectedExerciseNames but for the dialog's thumbnail ids, so the two
     * lists stay aligned position by position.
     */
    private ArrayList loadSelectedImageIds() {
        ArrayList total;
        ArrayList<Integer> selected = new ArrayList<>();

        int id_1 = 2131165638;
        int id_2 = 2131165643;
        int id_3 = 2131165644;
        int id_4 = 2131165645;
        int id_5 = 2131165646;
        int id_6 = 2131165647;
        int id_7 = 2131165648;
        int id_8 = 2131165649;
        int id_9 = 2131165650;
        int id_10 = 2131165639;
        int id_11 = 2131165640;
        int id_12 = 2131165641;
        int id_13 = 2131165642;
        int id_14 = 2131165651;
        int id_15 = 2131165654;
        int id_16 = 2131165655;
        int id_17 = 2131165656;
        int id_18 = 2131165657;
        int id_19 = 2131165658;
        int id_20 = 2131165659;
        int id_21 = 2131165660;
        int id_22 = 2131165661;
        int id_23 = 2131165652;
        int id_24 = 2131165653;

        total = new ArrayList<Integer>(Arrays.asList(id_1, id_2, id_3, id_4, id_5, id_6,
                                                     id_7, id_8, id_9, id_10, id_11, id_12,
                                                     id_13, id_14, id_15, id_16, id_17, id_18,
                                                     id_19, id_20, id_21, id_22, id_23, id_24));

        for (int index = exerciseIndex - 1; index < exerciseIds.size(); index++) {
            selected.add((Integer) total.get((int) exerciseIds.get(index) - 1));
        }
        return selected;
    }


    /**
     * Scans every stored per-date row to find one from today. Each row overwrites the totals, so
     * they end up holding the last row's counts if that row is from today and zero otherwise. The
     * returned flag stays true once any row has matched.
     */
    private boolean hasTodayResult() {
        boolean isToday = false;
        Cursor cursor = database.query("results_butt_legs", null, null, null, null, null, null);
        Calendar today = Calendar.getInstance();
        Calendar storedDate = Calendar.getInstance();
        today.setTime(new Date());

        if (cursor.moveToFirst()) {
            int date = cursor.getColumnIndex("date");
            int butt = cursor.getColumnIndex("exercise_butt");
            int legs = cursor.getColumnIndex("exercise_legs");

            do {
                // The date column holds epoch milliseconds.
                storedDate.setTime(new Date(cursor.getLong(date)));

                // Compared by year and day of year in the device's time zone, so any time earlier
                // the same calendar day matches.
                if (today.get(Calendar.YEAR) == storedDate.get(Calendar.YEAR) &&
                        today.get(Calendar.DAY_OF_YEAR) == storedDate.get(Calendar.DAY_OF_YEAR)) {
                    // Kept as the text of the stored millis so saveResults can update that exact
                    // row.
                    resultDate = cursor.getString(date);
                    buttTotal = cursor.getInt(butt);
                    legsTotal = cursor.getInt(legs);
                    isToday = true;
                } else {
                    buttTotal = 0;
                    legsTotal = 0;
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        return isToday;
    }


    /**
     * Starts the end screen with the butt and legs totals chosen by currentTotals; the activity
     * itself is not finished here.
     */
    private void openEndScreen() {
        int[] totals = currentTotals();
        Intent intent = new Intent(TrainingActivity.this, EndTrainingActivity.class);
        intent.putExtra("total_exercise_butt", totals[0]);
        intent.putExtra("total_exercise_legs", totals[1]);
        startActivity(intent);
    }


    /**
     * Builds a pool of up to 10 streams with media audio attributes and loads four asset sounds
     * whose order fixes the indexes in soundIds.
     */
    private void loadSounds() {
        int[] rawIds = new int[] { 0, 0, 0, 0 };

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(10);
        AudioAttributes audioAttribute = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        builder.setAudioAttributes(audioAttribute);
        soundPool = builder.build();
        AssetManager manager = getResources().getAssets();

        // sounds loaded before a failure keep their ids, the rest stay 0
        try {
            String[] files = { getString(2131886428), getString(2131886429), "beep_1.wav", "beep_2.wav" };
            for (int i = 0; i < files.length; i++) {
                AssetFileDescriptor file = manager.openFd(files[i]);
                rawIds[i] = soundPool.load(file, 1);
                file.close();
            }
            // Reached only when all four sounds opened, so a failed asset also leaves mediaPlayer
            // unset until onResume creates it.
            prepareMediaPlayer();
        } catch (IOException exception) {
            exception.printStackTrace();
            Log.d("APPTAG", exception.toString());
        }

        soundIds = rawIds;
    }


    /**
     * Starts one interstitial load. A loaded ad is kept in interstitialAd; a failure leaves it
     * null, and callers then go straight to the end screen or back.
     */
    private void loadInterstitialAd() {
        adLoader = new InterstitialAdLoader(this);
        adLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                TrainingActivity.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            }
        });
        if (adLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder("R-M-XXXXXXX-X").build();
            adLoader.loadAd(adRequestConfiguration);
        }
    }


    /**
     * On dismissal, or a failure to show, the listener is cleared and the ad dropped so it can't be
     * shown twice. A back press leaves the screen, and otherwise the end screen opens.
     */
    private void showInterstitialAd() {
        // Callers check that interstitialAd is non-null before calling this method, because it
        // calls through that reference directly.
        interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
            @Override public void onAdShown() {}
            @Override public void onAdClicked() {}
            @Override public void onAdImpression(@Nullable ImpressionData impressionData) {}
            @Override public void onAdFailedToShow(@NonNull AdError error) { onAdDismissed(); }

            @Override
            public void onAdDismissed() {
                if (interstitialAd != null) {
                    interstitialAd.setAdEventListener(null);
                    interstitialAd = null;
                }

                if (exiting) {
                    TrainingActivity.this.finish();
                } else {
                    openEndScreen();
                }
            }
        });
        interstitialAd.show(TrainingActivity.this);
    }


    /**
     * Disables the button for the countdown and hands over to startExerciseTimer when it ends,
     * passing on the exercise duration it was given.
     */
    private void startBeepCountdown(long millis) {
        counterText.setAlpha(0f);
        actionButton.setText(getString(2131886438));
        actionButton.setEnabled(false);

        startCountdown = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The counter goes 3, 2, 1, 0. The ticks that show 3, 2 and 1 play the countdown
                // beep, and the tick that shows 0 plays the final beep; later ticks do nothing
                // because countdownValue has reached 0.
                if (countdownValue >= 1) {
                    if (countdownValue == 1) {
                        if (!soundOff) soundPool.play(soundIds[3], 1, 1, 0, 0, 1);
                    } else {
                        if (!soundOff) soundPool.play(soundIds[2], 1, 1, 0, 0, 1);
                    }

                    countdownValue--;
                    counterText.setAlpha(0f);
                    counterText.setText(Integer.toString(countdownValue));
                    counterText.animate().alpha(1.0f).setDuration(500);
                }
            }

            @Override
            public void onFinish() {
                // countdownValue is reset only here, so a countdown cancelled by a back press does
                // not reset it.
                startExerciseTimer(millis);
                actionButton.setEnabled(true);
                countdownValue = 4;
            }
        }.start();
    }


    /**
     * Stores the just-finished exercise's target repetitions, not repsDone, so a finished exercise
     * always records its full target.
     */
    private void saveResults() {
        String exercise;
        if (trainingMode == modeNone) {

            // In day mode the first three exercises count toward butt and the rest toward legs.
            if (exerciseIndex <= 3) {
                buttTotal = buttTotal + trainingModel.getRepetitions().get(exerciseIndex - 1);
                buttTotalDaily = buttTotalDaily + trainingModel.getRepetitions().get(exerciseIndex - 1);
            } else {
                legsTotal = legsTotal + trainingModel.getRepetitions().get(exerciseIndex - 1);
                legsTotalDaily = legsTotalDaily + trainingModel.getRepetitions().get(exerciseIndex - 1);
            }

            ContentValues cv = new ContentValues();
            exercise = "exercise_" + Integer.toString(exerciseIndex);
            cv.put(exercise, trainingModel.getRepetitions().get(exerciseIndex - 1));
            cv.put("total_exercise_butt", buttTotal);
            cv.put("total_exercise_legs", legsTotal);

            database.update(
                    "results",
                    cv,
                    "day = " + Integer.toString(day),
                    null);

            //Up percent
            ContentValues cv_percent = new ContentValues();
            // Progress moves in steps of 15 per finished exercise, and finishing any exercise
            // while the stored value is 75 stores 100. For example, finishing exercise 2 stores
            // 30, and finishing exercise 6 after exercise 5 stored 75 stores 100. A stored 100 is
            // left unchanged.
            switch (percentDone) {
                case 100: // do nothing
                    break;
                case 75:
                    cv_percent.put("percent_done", 100);
                    database.update(
                            "results",
                            cv_percent,
                            "day = " + Integer.toString(day),
                            null);
                    break;
                default:
                    percentDone = exerciseIndex * 15;
                    cv_percent.put("percent_done", percentDone);
                    database.update(
                            "results",
                            cv_percent,
                            "day = " + Integer.toString(day),
                            null);
                    break;
            }

        } else {
            // hasTodayResult first reloads today's totals from the database, so the new reps are
            // added to the stored counts rather than only to this session's.
            if (hasTodayResult()) {
                if (trainingMode == modeButt) buttTotal = buttTotal +
                        trainingModel.getRepetitions().get(exerciseIndex - 1);
                else if (trainingMode == modeLegs) legsTotal = legsTotal +
                        trainingModel.getRepetitions().get(exerciseIndex - 1);
                ContentValues cv = new ContentValues();
                cv.put("exercise_butt", buttTotal);
                cv.put("exercise_legs", legsTotal);

                // Updates the row whose stored millis equals the value read in hasTodayResult.
                database.update(
                        "results_butt_legs",
                        cv,
                        "date = " + resultDate,
                        null);

            } else {
                // With no row for today, a new row is inserted stamped with the current time.
                if (trainingMode == modeButt) buttTotal = buttTotal +
                        trainingModel.getRepetitions().get(exerciseIndex - 1);
                else if (trainingMode == modeLegs) legsTotal = legsTotal +
                        trainingModel.getRepetitions().get(exerciseIndex - 1);
                ContentValues cv = new ContentValues();
                Date date = new Date();
                cv.put("date", date.getTime());
                cv.put("exercise_butt", buttTotal);
                cv.put("exercise_legs", legsTotal);

                database.insert("results_butt_legs", null, cv);
            }
        }
    }


    /**
     * Shows the current exercise's first frame without a fade, its description, its numbered title
     * and its full repetition target.
     */
    private void updateExerciseView() {
        int[] images = getExerciseImages((int) exerciseIds.get(exerciseIndex - 1));
        Glide.with(getApplicationContext())
                .load(images[0])
                .dontAnimate()
                .into(exerciseImage);

        // The description list holds all 24 texts, so the lookup uses the exercise id minus one
        // rather than the session position.
        exerciseDescription.setText((CharSequence) exerciseDescriptions.get((int) exerciseIds.get(exerciseIndex - 1) - 1));
        titleText.setText(getString(2131886435) + " " + Integer.toString(exerciseIndex));

        if (exerciseIds != null) {
            repsTarget = (int) repTargets.get(exerciseIndex - 1);
            counterText.setText(Integer.toString(repsTarget));
        }
    }


    /**
     * Runs the 30-second rest between exercises as a progress bar from 0 to 100. Ending normally
     * starts the next countdown, and cancelling it releases and recreates the media player.
     */
    public void startWorkAnimation() {
        titleText.setText(2131886439);
        progressIndicator.setProgress(0);
        // Counted at the start of each rest so that skipRest and the click handler's time estimate
        // include only the rests still to come.
        remainingSets--;
        actionButton.setText(getString(2131886443));

        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(30000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated form of setProgress exists only from API level 24, so older devices
                // set the value directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressIndicator.setProgress(Integer.parseInt(
                            valueAnimator.getAnimatedValue().toString()), true);
                } else progressIndicator.setProgress(Integer.parseInt(
                        valueAnimator.getAnimatedValue().toString()));
            }
        });
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                progressRunning = true;
                exerciseImage.setAlpha(0.4f);
                progressIndicator.setVisibility(View.VISIBLE);

                if (mediaPlayer != null && !soundOff) {
                    mediaPlayer.start();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                progressRunning = false;
                exerciseImage.setAlpha(1.0f);
                progressIndicator.setVisibility(View.INVISIBLE);
                titleText.setText(getString(2131886435) + " " +
                        Integer.toString(exerciseIndex));

                // ValueAnimator.cancel also calls onAnimationEnd. This check stops a second
                // countdown from starting when skipRest or a back press cancels the rest.
                if (!restSkipped && !exiting) {
                    counterText.setVisibility(View.VISIBLE);
                    // exerciseIndex was already advanced by the exercise timer, so this uses the
                    // next exercise's target, at 4000 ms per repetition.
                    startBeepCountdown((int) repTargets.get(exerciseIndex - 1) * 4000);
                }

                if (mediaPlayer != null && !soundOff) {
                    // Rewinds the player so the next rest plays from the start.
                    mediaPlayer.seekTo(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                progressRunning = false;
                exerciseImage.setAlpha(1.0f);
                progressIndicator.setVisibility(View.INVISIBLE);
                titleText.setText(getString(2131886435) + " " +
                        Integer.toString(exerciseIndex));
                counterText.setVisibility(View.VISIBLE);

                // A stopped player can't start again without being prepared, so it is released and
                // a new one is created for the next rest.
                if (mediaPlayer != null && !soundOff) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();

                    prepareMediaPlayer();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        progressAnimator.start();
    }


    /**
     * Binds the toolbar and views and sets up the single action button. It ends by loading sounds,
     * so soundOff must already be read by readIntentData.
     */
    void bindViews() {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        counterText = findViewById(R.id.text_counter);
        titleText = findViewById(R.id.text_start);
        timeText = findViewById(R.id.text_time);
        exerciseDescription = findViewById(R.id.text_keywords);
        exerciseImage = findViewById(R.id.image_exercise);
        secondaryImage = findViewById(R.id.image_exercise_large);

        actionButton = findViewById(R.id.button_start);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While exercises remain, a press either pauses the clocks or starts or restarts
                // them; after the last exercise it leads to an ad or the end screen.
                if (exerciseIndex <= exerciseIds.size()) {
                    // restTimer is non-null only while the clocks run, so this branch acts as a
                    // pause.
                    if (!restSkipped && restTimer != null) {
                        restSkipped = true;
                        skipRest();

                    } else {
                        restSkipped = false;
                        // The extra 5000 ms per exercise covers the beep countdown. For example,
                        // 410000 ms with 3 rests left gives 410000 + 4 × 5000 = 430000 ms.
                        startRestTimer(sessionMillis + (remainingSets+1)*5000);
                    }
                } else {
                    if (AppUtils.isRussianLocale()) {
                        if (!AppUtils.isPurchased() && TrainingActivity.this.interstitialAd != null) {
                            showInterstitialAd();
                        } else {
                            openEndScreen();
                        }
                    } else openEndScreen();
                }
            }
        });

        progressIndicator = findViewById(R.id.progress);
        loadSounds();
    }


    /**
     * Reads preferences, the day number and the mode, then loads the exercise list and the stored
     * progress that restoreProgress and the views depend on. The intent must carry a training_mode
     * string, since equals is called on it directly.
     */
    void readIntentData() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        bannerType = preferences.getInt("banner", 1);

        day = getIntent().getIntExtra("training_day", 0);
        databaseHelper = TrainingDatabaseHelper.getInstance(this);
        database = databaseHelper.getWritableDatabase();

        if (getIntent().getStringExtra("training_mode").equals("butt")) {
            hasTodayResult();
            trainingModel = (TrainingModel) getIntent().getSerializableExtra("training_model");
            trainingMode = modeButt;
        } else if (getIntent().getStringExtra("training_mode").equals("legs")) {
            hasTodayResult();
            trainingModel = (TrainingModel) getIntent().getSerializableExtra("training_model");
            trainingMode = modeLegs;
        } else {
            loadResults();
            // The day number is 1-based, while the repository is asked for day minus one.
            trainingModel = new TrainingRepository(this).loadTrainingDay(day - 1);
            trainingMode = modeNone;
        }
        exerciseIds = trainingModel.getExerciseIds();
        repTargets = trainingModel.getRepetitions();
        exerciseDescriptions = loadAllExerciseDescriptions();

        soundOff = preferences.getBoolean("sound_off", false);
    }


    /**
     * Stops the session clock and any running exercise, then recomputes sessionMillis from where
     * the session stands. The reps already done of the current exercise are subtracted, so a
     * resumed exercise is shorter.
     */
    void skipRest() {
        actionButton.setText(getString(2131886444));
        restTimer.cancel();
        restTimer = null;

        if (exerciseTimer != null) {
            exerciseTimer.cancel();
            exerciseTimer = null;
        }

        int reps = 0;
        // Sums targets from the last exercise down to the current one, inclusive.
        for (int index = exerciseIds.size(); index >= exerciseIndex; index--) {
            reps = reps + (int) repTargets.get(index - 1);
        }

        int stepsLeft = reps - repsDone;
        // For example, targets [20, 20, 20] at exercise 2 with 5 reps done and 1 rest left give
        // stepsLeft 35 and ((35 × 4) + 30) × 1000 = 170000 ms.
        sessionMillis = ((stepsLeft*4) + (remainingSets*restSeconds)) * 1000;

        // A skip during a rest ends the rest and restarts the clocks at once; a skip during an
        // exercise only pauses, and the next press resumes.
        if (progressRunning) {
            progressAnimator.cancel();
            // restSkipped is cleared only after cancel returns, so onAnimationEnd, which cancel
            // also calls, still sees it set and does not start a second countdown.
            restSkipped = false;
            startRestTimer(sessionMillis + (remainingSets+1)*5000);
        }
    }


    /**
     * In day mode, maps the stored percent to the exercise to resume and the rests left after it;
     * butt or legs mode always starts at exercise 1. It then estimates the session time from the
     * remaining targets.
     */
    void restoreProgress() {
        int reps = 0;
        if (trainingMode == modeNone) {
            switch (percentDone) {
                case 0:
                    exerciseIndex = 1;
                    remainingSets = 5;
                    break;
                case 15:
                    exerciseIndex = 2;
                    remainingSets = 4;
                    break;
                case 30:
                    exerciseIndex = 3;
                    remainingSets = 3;
                    break;
                case 45:
                    exerciseIndex = 4;
                    remainingSets = 2;
                    break;
                case 60:
                    exerciseIndex = 5;
                    remainingSets = 1;
                    break;
                case 75:
                    exerciseIndex = 6;
                    remainingSets = 0;
                    break;
                case 100:
                    exerciseIndex = 1;
                    remainingSets = 5;
                    break;
            }
        } else {
            exerciseIndex = 1;
            remainingSets = trainingModel.getRepetitions().size() - 1;
        }

        for (int index = repTargets.size(); index >= exerciseIndex; index--) {
            reps = reps + (int) repTargets.get(index - 1);
        }
        // For example, percent 30 with six targets of 20 resumes at exercise 3 with 3 rests: 4 ×
        // 20 = 80 reps gives ((80 × 4) + (3 × 30)) × 1000 = 410000 ms.
        sessionMillis = ((reps*4) + (remainingSets*restSeconds)) * 1000;
    }


    /**
     * Shows a dialog listing the remaining exercises, passing names, images and targets from the
     * current exercise onward as three aligned lists, after replacing any dialog already shown
     * under the same tag.
     */
    void showResultsDialog() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");

        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        DayOverviewDialog dialog = DayOverviewDialog.newInstance(
                loadSelectedExerciseNames(),
                loadSelectedImageIds(),
                new ArrayList(repTargets.subList(exerciseIndex - 1, repTargets.size()))
        );
        // commitAllowingStateLoss lets the commit go ahead even if the activity state was already
        // saved, rather than throwing.
        ft.add(dialog, "dialog").commitAllowingStateLoss();
    }


    /**
     * Starts the repetition animation for the current exercise, or, if one is already running,
     * cancels it and redraws the exercise's first frame.
     */
    void startExerciseTimer(long millis) {
        if (exerciseTimer == null) {
            int[] images = getExerciseImages((int) exerciseIds.get(exerciseIndex - 1));
            actionButton.setText(getString(2131886438));

            exerciseTimer = new CountDownTimer(millis, 1000) {
                // Starting at stage one makes the first tick count a repetition at once, through
                // stage 2.
                int stage = stageOne;
                @Override
                public void onTick(long millisUntilFinished) {
                    if (playStep(++stage, images)) {
                        stage = 0;
                    }
                }

                @Override
                public void onFinish() {
                    // Cleared before saving so a later call to startExerciseTimer creates a fresh
                    // timer.
                    exerciseTimer = null;
                    saveResults();
                    exerciseIndex = exerciseIndex + 1;
                    // If exercises remain, the view moves to the next exercise and the rest
                    // animation starts; otherwise the button text and clock switch to the end
                    // state.
                    if (exerciseIndex <= exerciseIds.size()) {
                        updateExerciseView();
                        if (exerciseIndex <= (exerciseIds.size()+1)) {
                            startWorkAnimation();
                            counterText.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        actionButton.setText(getString(2131886434));
                        timeText.setText("00 : 00");
                    }
                }

            }.start();

        } else {
            exerciseTimer.cancel();
            updateExerciseView();
            exerciseTimer = null;
        }
    }


    /**
     * Starts the session clock together with the beep countdown for the current exercise, or
     * cancels the clock if it is already running. The countdown length counts only the repetitions
     * not yet done.
     */
    void startRestTimer(long millis) {
        if (restTimer == null) {
            // For example, a target of 20 with 5 done gives 15 × 4000 = 60000 ms of exercise after
            // the countdown.
            int stepsLeft = (int) repTargets.get(exerciseIndex - 1) - repsDone;
            startBeepCountdown(stepsLeft * 4000);

            restTimer = new CountDownTimer(millis, 1000) {
                int currentTime = 1;

                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows minutes and leftover seconds; 125000 ms displays as 02:05.
                    timeText.setText(String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                    );
                    currentTime++;
                }

                @Override
                public void onFinish() {
                    // Cleared so the next button press takes the start path instead of the pause
                    // path.
                    restTimer = null;
                    actionButton.setText(getString(2131886434));
                    timeText.setText("00 : 00");
                }

            }.start();

        } else {
            restTimer.cancel();
            restTimer = null;
        }
    }


    /**
     * Stops every timer, the player and the rest animation before leaving, then shows an ad when
     * one is loaded and not purchased, or navigates to the parent screen.
     */
    @Override
    public void onBackPressed() {
        // Set first, so the onAnimationEnd that the animator's cancel triggers does not start a
        // new countdown, and so a dismissed ad finishes the activity.
        exiting = true;
        if (startCountdown != null) {
            startCountdown.cancel();
            startCountdown = null;
        }
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
            exerciseTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        if (AppUtils.isRussianLocale()) {
            if (!AppUtils.isPurchased() && interstitialAd != null) {
                showInterstitialAd();
            } else NavUtils.navigateUpFromSameTask(this);
        } else NavUtils.navigateUpFromSameTask(this);
    }


    /**
     * The order is required: readIntentData loads the exercise list and progress, bindViews needs
     * soundOff for the sounds, restoreProgress needs percentDone and the targets, and
     * updateExerciseView needs the exerciseIndex it sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492898);
        readIntentData();
        bindViews();
        restoreProgress();
        updateExerciseView();
        showResultsDialog();

        if (!AppUtils.isPurchased() && AppUtils.isRussianLocale()) {
            loadInterstitialAd();
        }
        // Keeps the display on for the whole session.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Releases the sound pool and player when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (startCountdown != null) {
            startCountdown.cancel();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }


    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The timers are cancelled but keep their references. The player is released, and onResume
     * recreates it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (restTimer != null) {
            restTimer.cancel();
        }
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Recreates the player that onPause released.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mediaPlayer == null) prepareMediaPlayer();
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Opens a store page through a market URI chosen by the banner preference, where values other
     * than 2 and 3 use the first entry. If no app handles the URI, a toast is shown instead.
     */
    public void openBannerAppPage(View view) {
        String url = "market://details?id=";
        switch (bannerType) {
            case 1:
            default:
                url += "com.example.first";
                break;
            case 2:
                url += "com.example.second";
                break;
            case 3:
                url += "com.example.third";
                break;
        }

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);

        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "Unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
