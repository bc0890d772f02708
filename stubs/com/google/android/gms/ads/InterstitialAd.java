// Stand-in for Google Mobile Ads' InterstitialAd: loads a full-screen ad for an ad unit and reports
// to its AdListener on the main thread. The ad is a plain stand-in (adstandin.StandInAd) that closes
// on a tap or Back.
// Fill switch: InterstitialAd.fill (default true). true: every load gets an ad; false: every load
// fails with error 3 (no fill). A test that sets it to false sets it back.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adstandin.StandInAd;

public final class InterstitialAd {
    public static boolean fill = true;

    private static final int ERROR_NO_FILL = 3;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
                if (!filled) Log.d("Ads", "no interstitial available for " + adUnitId);
                if (adListener == null) return;
                if (filled) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(ERROR_NO_FILL);
                }
            }
        });
    }

    /**
     * True from a filled load until the ad is shown.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w("Ads", "interstitial not loaded");
            return;
        }
        loaded = false;
        StandInAd.showFullScreen(context, "AdMob " + adUnitId, new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdClosed();
            }
        });
        if (adListener != null) adListener.onAdOpened();
    }
}
