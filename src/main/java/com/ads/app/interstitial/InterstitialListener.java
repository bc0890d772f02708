package com.ads.app.interstitial;

/**
 * Interstitial listener.
 */
public interface InterstitialListener {

    /**
     * Called when interstitial ad content has been successfully loaded and is
     * ready to be displayed.
     *
     * @param ad the ad that loaded
     */
    void onAdLoaded(Interstitial ad);

    /**
     * Called when interstitial ad content has failed to load.
     *
     * @param ad the ad that failed to load
     * @param error the cause of error
     */
    void onAdFailed(Interstitial ad, AdError error);

    /**
     * Called when an interstitial ad is dismissed.
     *
     * @param ad the ad that was dismissed
     */
    void onAdDismissed(Interstitial ad);

    /**
     * Called when a clickthrough even is trigger. Display of the clickthrough
     * page is triggered after this callback is delivered.
     *
     * @param ad the ad clicked by user.
     */
    void onAdClicked(Interstitial ad);

    /**
     * Called when a interstitial ad is presented.
     *
     * @param interstitial the ad that was presented.
     */
    void onAdShown(Interstitial interstitial);

}
