// Stand-in for the Flurry ads API: fetches and displays ads per ad space and reports to the one
// registered FlurryAdListener on the main thread. The ads are plain stand-ins (adstandin.StandInAd):
// a banner view put into the given container, or for FULLSCREEN a full-screen ad that closes on a
// tap or Back.
// Fill switch: FlurryAds.fill (default true). true: every fetch gets an ad; false: every fetch
// fails with spaceDidFailToReceiveAd (no fill). A test that sets it to false sets it back.
package com.flurry.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import adstandin.StandInAd;

public final class FlurryAds {
    public static boolean fill = true;

    private static FlurryAdListener listener;
    /** The spaces holding a fetched ad not yet displayed, with the size it was fetched for. */
    private static final Map<String, FlurryAdSize> fetched = new HashMap<String, FlurryAdSize>();

    private FlurryAds() {
    }

    public static void setAdListener(FlurryAdListener adListener) {
        listener = adListener;
    }

    /**
     * True once a fetch for the space has received an ad that has not been displayed yet.
     */
    public static boolean isAdReady(String adSpace) {
        return fetched.containsKey(adSpace);
    }

    public static void fetchAd(Context context, final String adSpace, ViewGroup container, final FlurryAdSize size) {
        final boolean filled = fill;
        post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    fetched.put(adSpace, size);
                    if (listener != null) listener.spaceDidReceiveAd(adSpace);
                } else if (listener != null) {
                    listener.spaceDidFailToReceiveAd(adSpace);
                }
            }
        });
    }

    /**
     * Shows the space's fetched ad, if the listener lets it: a banner goes into the container, a
     * full-screen ad over the screen.
     */
    public static void displayAd(Context context, final String adSpace, ViewGroup container) {
        FlurryAdSize size = fetched.get(adSpace);
        if (size == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onRenderFailed(adSpace);
                }
            });
            return;
        }
        FlurryAdType type = size == FlurryAdSize.FULLSCREEN ? FlurryAdType.TAKEOVER : FlurryAdType.BANNER;
        if (listener != null && !listener.shouldDisplayAd(adSpace, type)) return;
        fetched.remove(adSpace);
        if (type == FlurryAdType.TAKEOVER) {
            StandInAd.showFullScreen(context, "Flurry " + adSpace, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onAdClosed(adSpace);
                }
            });
            if (listener != null) listener.onAdOpened(adSpace);
        } else {
            View banner = StandInAd.banner(context, "Flurry " + adSpace);
            banner.setTag(adSpace);
            container.addView(banner);
        }
        if (listener != null) listener.onRendered(adSpace);
    }

    /**
     * Takes the space's banners out of the container.
     */
    public static void removeAd(Context context, String adSpace, ViewGroup container) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (adSpace.equals(container.getChildAt(i).getTag())) container.removeViewAt(i);
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
