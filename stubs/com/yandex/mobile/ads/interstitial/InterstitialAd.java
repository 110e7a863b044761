/*
 * Stand-in for the Yandex Mobile Ads SDK, which no package registry serves: no network and no real
 * ad. It lets the app's ad code run: a load hands back an ad at once, and showing it reports the ad
 * as shown and then dismissed, so the code that follows the ad runs. A test may have shows fail, as a
 * real ad can fail to show.
 */
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;

public class InterstitialAd {

    /**
     * Set by a test alone: while true, every show reports a failure to show.
     */
    public static boolean failToShow;

    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        InterstitialAdEventListener shownTo = listener;
        if (shownTo != null && failToShow) {
            shownTo.onAdFailedToShow(new AdError());
        } else if (shownTo != null) {
            shownTo.onAdShown();
            // Dismissed at once here, while a real ad is dismissed when the user closes it.
            shownTo.onAdDismissed();
        }
    }
}
