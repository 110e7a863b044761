package app.activity;

import android.content.Intent;

import host.ResultHost;

final class HostResultStarter extends ActivityAction {

    final ResultHost host;
    final Intent intent;

    HostResultStarter(Intent intent, ResultHost host, int requestCode) {
        this.intent = intent;
        this.host = host;
    }

    /**
     * Does nothing when no intent was given; otherwise the host starts the activity.
     */
    @Override
    public final void run() {
        if(intent != null)host.startActivityForResult(intent, 2);
    }
}
