// Stand-in for the MoPub SDK's MoPubView: the banner view an app adds to its layout and loads for
// an ad unit. No ad server is reached, so the view stays empty.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    private String adUnitId;
    private boolean destroyed;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        if (destroyed) return;
        Log.d("MoPub", "no ad available for " + adUnitId);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
