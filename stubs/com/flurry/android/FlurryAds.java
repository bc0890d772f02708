// Stand-in for the Flurry ads API: fetches and displays ads per ad space and reports to the one
// registered FlurryAdListener on the main thread. No ad server is reached, so no space ever
// receives an ad.
package com.flurry.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class FlurryAds {
    private static FlurryAdListener listener;

    private FlurryAds() {
    }

    public static void setAdListener(FlurryAdListener adListener) {
        listener = adListener;
    }

    /**
     * Nothing has been fetched, so no space is ready.
     */
    public static boolean isAdReady(String adSpace) {
        return false;
    }

    public static void fetchAd(Context context, final String adSpace, ViewGroup container, FlurryAdSize size) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.spaceDidFailToReceiveAd(adSpace);
            }
        });
    }

    public static void displayAd(Context context, final String adSpace, ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRenderFailed(adSpace);
            }
        });
    }

    /**
     * Nothing was displayed in the container, so there is nothing to remove.
     */
    public static void removeAd(Context context, String adSpace, ViewGroup container) {
    }
}
