package com.ads.app.interstitial;

/**
 * Custom provider for ad request.
 */
public interface AdRequestProvider {

    /**
     * A null return is reported to the listener as INVALID_REQUEST.
     */
    AdRequest createRequest();

}
