package com.ads.app.interstitial;

/**
 * Custom request to load an interstitial ad.
 */
public interface AdRequest {

    /**
     * The request must report its result through exactly one callback method.
     */
    void start(AdRequestCallback callback);

    void cancel();

}
