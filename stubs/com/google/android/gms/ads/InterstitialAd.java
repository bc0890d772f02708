// Stand-in for Google Mobile Ads' InterstitialAd: loads a full-screen ad for an ad unit and reports
// to its AdListener on the main thread. No ad server is reached, so every load fails with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private static final int ERROR_NO_FILL = 3;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "no interstitial available for " + adUnitId);
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdFailedToLoad(ERROR_NO_FILL);
            }
        });
    }

    /**
     * Nothing is ever loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w("Ads", "interstitial not loaded");
    }
}
