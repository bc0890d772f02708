// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.view;

import android.view.View;

public class EndCardManager {

    View coverView;

    public void attachPlayer(VideoSurface player) {
    }

    public boolean isSkipAvailable() {
        return false;
    }

    public InstallButton getSkipButton(boolean create) {
        return null;
    }

    public void onVideoCompleted() {
    }

    public void setVideoReady(boolean ready) {
    }
}
