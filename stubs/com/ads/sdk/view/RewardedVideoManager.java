// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.view;

public final class RewardedVideoManager {

    private static final RewardedVideoManager INSTANCE = new RewardedVideoManager();

    public static RewardedVideoManager getInstance() {
        return INSTANCE;
    }

    public void cache(String location) {
    }

    public void show(String location) {
    }
}
