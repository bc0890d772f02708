package com.ads.app.interstitial;

/**
 * Callback for ad request results.
 */
public interface AdRequestCallback {

    /**
     * Success callback.
     *
     * @param content the ad content
     */
    void onRequestSucceeded(AdRequest request, AdContent content);

    /**
     * Failure callback.
     *
     * @param error the error whatever happened during ad request
     */
    void onRequestFailed(AdRequest request, AdError error);

}
