// Stand-in for part of the embedded video-ad SDK: its user-interaction tracking, which only logs here.
package com.ads.sdk.tracking;

import android.util.Log;

public final class Tracker {

    private static final String TAG = "Tracking";

    private Tracker() {}

    public static void trackClick(String element, String adId, String placementId, int x, int y) {
        Log.d(TAG, "click " + element + " ad=" + adId + " location=" + placementId + " at " + x + "," + y);
    }

    public static void trackVideoTap(String adId, String placementId, boolean controlsShown) {
        Log.d(TAG, "video tap ad=" + adId + " location=" + placementId + " controls=" + controlsShown);
    }
}
