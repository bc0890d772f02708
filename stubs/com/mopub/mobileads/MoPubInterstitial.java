// Stand-in for the MoPub SDK's MoPubInterstitial: loads a full-screen ad for an ad unit and reports
// through its listener. No ad server is reached, so every load ends in NETWORK_NO_FILL.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean destroyed;

    private final Runnable noFill = new Runnable() {
        @Override
        public void run() {
            if (!destroyed && listener != null) {
                listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NETWORK_NO_FILL);
            }
        }
    };

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers asynchronously on the main thread, like the SDK's ad request.
     */
    public void load() {
        if (destroyed) return;
        Log.d("MoPub", "no interstitial available for " + adUnitId);
        handler.post(noFill);
    }

    /**
     * Returns false: no ad has been loaded, so there is nothing to show.
     */
    public boolean show() {
        return false;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacks(noFill);
        listener = null;
    }
}
