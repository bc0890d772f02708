// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.tracking;

public final class Tracker {

    public static void trackClick(String element, String adId, String placementId, int x, int y) {
    }

    public static void trackVideoTap(String adId, String placementId, boolean controlsShown) {
    }
}
