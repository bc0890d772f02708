// Stand-in for part of the embedded video-ad SDK: one video-ad impression (its config, state and end card).
package com.ads.sdk.view;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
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

    private final ConfigNode config;
    private final EndCardManager endCard;
    private boolean started;

    public AdSession(Context context, ConfigNode config, String adId, String placementId) {
        this.config = config;
        this.adId = adId;
        this.placementId = placementId;
        this.endCard = new EndCardManager(context);
        this.layoutScaler = new LayoutScaler(1.0f);
        this.controlsEnabled = true;
    }

    public ConfigNode getConfig() {
        return config;
    }

    public EndCardManager getEndCard() {
        return endCard;
    }

    public Point getElementOffset(String element) {
        // This stand-in's config carries no element offsets.
        return new Point();
    }

    public void applyElementSize(LinearLayout.LayoutParams params, LayoutScaler scaler, float factor) {
        // No element image is loaded by this stand-in; the params keep their wrap_content size.
    }

    public void handleClick(Object view, ConfigNode event) {
        Log.d("AdSession", "click on ad " + adId);
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void onVideoStarted() {
        Log.d("AdSession", "video started " + adId);
    }

    public boolean canToggleControls() {
        return !endCard.completed;
    }

    public void showButton(boolean shown, InstallButton button) {
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void onVideoError() {
        Log.w("AdSession", "video error on ad " + adId);
    }
}
