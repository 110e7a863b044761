/*
 * Holds an intent, an Activity and a request code. When run, it starts that intent for a result
 * from the Activity, and does nothing if the intent is null.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;

final class ActivityResultStarter extends ActivityAction {

    final Activity activity;
    final Intent intent;
    final int requestCode;

    ActivityResultStarter(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        if(intent != null)activity.startActivityForResult(intent, requestCode);
    }
}
