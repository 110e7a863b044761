/*
 * Stateless static helpers: a locale check, a purchase flag read from default shared preferences,
 * email-feedback and store-page intents, debug logging under one tag, and a colored Snackbar. Each
 * method acts on its own; none depends on another having been called first.
 */
package app.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.jaldarel.buttandlegsworkout.utils.ButtLAndegsApplication;

import java.util.Locale;

public abstract class AppUtils {

    /**
     * Only the language code is compared, so any Russian region variant, such as ru_RU or ru_UA,
     * returns true.
     */
    public static boolean isRussianLocale(){
        return "ru".equals(Locale.getDefault().getLanguage());
    }

    /**
     * A missing key reads as false, so the app counts as not purchased until true is stored under
     * "isPurchased".
     */
    public static boolean isPurchased(){
        return PreferenceManager.getDefaultSharedPreferences(ButtLAndegsApplication.getAppContext()).getBoolean("isPurchased", false);
    }

    public static void sendFeedback(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@sampleapps.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(2131886390));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        // The chooser lets the user pick which app handles the message, since ACTION_SEND with
        // text/plain can match any text-sharing app.
        context.startActivity(Intent.createChooser(emailIntent, ""));
    }

    public static void openMarketPage(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // With no handler for the market scheme, startActivity throws; the catch turns that
            // into a long toast instead of a crash.
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Unable to find market app",
                    Toast.LENGTH_LONG).show();
        }
    }

    public static void logMessage(String text) {
        Log.d("APPTAG", text);
    }

    public static void logFloat(float number){
        Log.d("APPTAG", Float.toString(number));
    }

    public static void showSnackbar(View view, String message, int backgroundColor){
        Snackbar snackbar = Snackbar.make(view, message,Snackbar.LENGTH_LONG);
        // Recolors the Snackbar's root view, so the whole bar takes the color; the argument is a
        // color int, not a resource id.
        snackbar.getView().setBackgroundColor(backgroundColor);
        snackbar.show();
    }

}
