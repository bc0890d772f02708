// Stand-in for part of the embedded video-ad SDK: the rewarded video unit, which has no ads to load or show here.
package com.ads.sdk.view;

import android.util.Log;

public final class RewardedVideoManager {

    private static final RewardedVideoManager INSTANCE = new RewardedVideoManager();

    public static RewardedVideoManager getInstance() {
        return INSTANCE;
    }

    public void cache(String location) {
        Log.d("Chartboost", "no rewarded video to cache for " + location);
    }

    public void show(String location) {
        Log.d("Chartboost", "no rewarded video to show for " + location);
    }
}
