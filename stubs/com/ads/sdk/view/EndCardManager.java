// Stand-in for part of the embedded video-ad SDK: the end card shown over the player, with its skip button.
package com.ads.sdk.view;

import android.content.Context;
import android.view.View;

public class EndCardManager {

    final View coverView;
    private final InstallButton skipButton;
    private VideoSurface player;
    private boolean videoReady;
    boolean completed;

    public EndCardManager(Context context) {
        coverView = new View(context);
        coverView.setVisibility(View.GONE);
        skipButton = new InstallButton(context);
        skipButton.setVisibility(View.GONE);
    }

    public void attachPlayer(VideoSurface player) {
        this.player = player;
    }

    public boolean isSkipAvailable() {
        return videoReady && !completed;
    }

    public InstallButton getSkipButton(boolean create) {
        return skipButton;
    }

    public void onVideoCompleted() {
        completed = true;
        coverView.setVisibility(View.VISIBLE);
    }

    public void setVideoReady(boolean ready) {
        videoReady = ready;
    }
}
