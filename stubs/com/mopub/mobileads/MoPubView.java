// Stand-in for the MoPub SDK's MoPubView: the banner view an app adds to its layout and loads for
// an ad unit. The ad is a plain stand-in banner (adstandin.StandInAd) put inside this view.
// Fill switch: MoPubView.fill (default true). true: loadAd fills the view; false: it stays empty
// (no fill). A test that sets it to false sets it back.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import adstandin.StandInAd;

public class MoPubView extends FrameLayout {
    public static boolean fill = true;

    private String adUnitId;
    private boolean destroyed;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Answers asynchronously on the main thread, like the SDK's ad request.
     */
    public void loadAd() {
        if (destroyed) return;
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (filled) {
                    removeAllViews();
                    addView(StandInAd.banner(getContext(), "MoPub " + adUnitId));
                } else {
                    Log.d("MoPub", "no ad available for " + adUnitId);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
