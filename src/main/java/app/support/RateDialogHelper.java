/*
 * Counts app launches in a private "apprater" preferences file. Once there have been at least two
 * launches and a day has passed since the recorded first launch, it can show a rate-the-app
 * dialog. The dialog's buttons write back through the same editor that trackLaunch opened: rating
 * or the neutral choice sets "dontshowagain", while the negative choice restarts the one-day wait
 * by resetting the first-launch date.
 */
package app.support;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public abstract class RateDialogHelper {
    /**
     * Each button callback dismisses this dialog only when it is set and currently showing.
     */
    static Dialog dialog;
    /**
     * The first-launch time in epoch milliseconds, shared between trackLaunch and the negative
     * button, which overwrites it.
     */
    private static Long firstLaunchDate;

    /**
     * Passing false for shouldShowDialog still counts the launch and records dates, but never
     * shows the dialog.
     */
    public static void trackLaunch(final Context context, boolean shouldShowDialog){

        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        //If user checked "Don't show again" returns
        if(prefs.getBoolean("dontshowagain", false)){
            // Once the user has opted out, no launch is counted and nothing is written.
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Get the number of launches app
        long launch_count = prefs.getLong("launch_count", 0);
        // The new count is only staged on the editor and saved by the apply call at the end; for
        // example, a stored 1 becomes 2, which meets the launch threshold.
        launch_count++;
        editor.putLong("launch_count", launch_count);

        // Get first launch date
        firstLaunchDate = prefs.getLong("date_first_launch", 0);
        // Zero means no date has been stored yet, so the first tracked launch records the current
        // time.
        if (firstLaunchDate == 0)
        {
            firstLaunchDate = System.currentTimeMillis();
            editor.putLong("date_first_launch", firstLaunchDate);
        }

        // Check if enough time has passed
        if(launch_count >= 2 && System.currentTimeMillis() >= (firstLaunchDate + DateUtils.DAY_IN_MILLIS))
        {
            if(shouldShowDialog)showRateDialog(context, editor);
        }

        // Runs right after the dialog is shown without waiting for it, so the count and date are
        // saved first; button presses commit through this same editor later.
        editor.apply();
    }


    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        new MaterialDialog.Builder(context).title(2131886120)
                .titleColorRes(2131034797)
                .content(context.getResources().getString(2131886115)+" "+context.getString(2131886114)+" "+context.getResources().getString(2131886116))
                .positiveColorRes(2131034795).positiveText(2131886118)
                .positiveColorRes(2131034162).negativeText(2131886117)
                .negativeColorRes(2131034797)
                .neutralText(2131886119).neutralColorRes(2131034797)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction which) {
                        if(dialog != null && dialog.isShowing()){
                            dialog.dismiss();
                        }
                        if(editor != null){
                            // commit writes synchronously, so the opt-out is stored before the
                            // store page opens.
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                        final String appPackageName = context.getPackageName();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction which) {

                // Restarting the clock means another full day, plus a launch, must pass before the
                // dialog can appear again.
                firstLaunchDate = System.currentTimeMillis();
                editor.putLong("date_first_launch", firstLaunchDate);
                editor.commit();

                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }).onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction which) {

                if(editor != null){
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }

                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }).show();

    }

}
