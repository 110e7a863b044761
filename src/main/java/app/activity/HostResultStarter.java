/*
 * Does the same deferred launch as the Activity variant, but sends the start-for-result call to a
 * ResultHost. A null intent makes run a no-op, and the request code is passed through unchanged.
 */
package app.activity;

import android.content.Intent;

import host.ResultHost;

final class HostResultStarter extends ActivityAction {

    final ResultHost host;
    final Intent intent;
    final int requestCode;

    HostResultStarter(Intent intent, ResultHost host, int requestCode) {
        this.intent = intent;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        if(intent != null)host.startActivityForResult(intent, requestCode);
    }
}
