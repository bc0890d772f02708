// Stand-in for part of the embedded video-ad SDK: the interstitial unit, which has no ads to load or show here.
package com.ads.sdk.view;

import android.util.Log;

public final class InterstitialManager {

    private static final InterstitialManager INSTANCE = new InterstitialManager();

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    public void cache(String location) {
        Log.d("Chartboost", "no interstitial to cache for " + location);
    }

    public void show(String location) {
        Log.d("Chartboost", "no interstitial to show for " + location);
    }
}
