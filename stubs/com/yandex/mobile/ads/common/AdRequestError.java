/*
 * Stand-in for the Yandex Mobile Ads SDK, which no package registry serves: no network and no real
 * ad. It lets the app's ad code run: a load hands back an ad at once, and showing it reports the ad
 * as shown and then dismissed, so the code that follows the ad runs.
 */
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
