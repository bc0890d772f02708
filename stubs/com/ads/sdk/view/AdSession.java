// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.view;

import android.graphics.Point;
import android.widget.LinearLayout;

import com.ads.sdk.util.ConfigNode;
import com.ads.sdk.util.LayoutScaler;

public class AdSession {

    int currentPosition;
    int duration;
    boolean progressBarEnabled;
    boolean controlsEnabled;
    String adId;
    String placementId;
    LayoutScaler layoutScaler;

    public ConfigNode getConfig() {
        return null;
    }

    public EndCardManager getEndCard() {
        return null;
    }

    public Point getElementOffset(String element) {
        return null;
    }

    public void applyElementSize(LinearLayout.LayoutParams params, LayoutScaler scaler, float factor) {
    }

    public void handleClick(Object view, ConfigNode event) {
    }

    public boolean isStarted() {
        return false;
    }

    public void setStarted(boolean started) {
    }

    public void onVideoStarted() {
    }

    public boolean canToggleControls() {
        return false;
    }

    public void showButton(boolean shown, InstallButton button) {
    }

    public void onVideoError() {
    }
}
