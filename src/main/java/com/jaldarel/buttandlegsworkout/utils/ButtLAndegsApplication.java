/*
 * Stores the application context in a static field for getAppContext and initializes the Yandex
 * Mobile Ads SDK in the main process only, logging when initialization completes.
 */
package com.jaldarel.buttandlegsworkout.utils;

import app.support.AppUtils;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

public class ButtLAndegsApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        ButtLAndegsApplication.appContext = getApplicationContext();
        // From Android P on, a process whose name differs from the package name returns before ad
        // initialization, but appContext is still set for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!getPackageName().equals(getProcessName())) {
                return;
            }
        }

        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
                AppUtils.logMessage("Yandex SDK initialized");
            }
        });
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
