package com.ads.app.interstitial;

/**
 * The enum used to indicate an error when request an ad.
 */
public enum AdErrorCode {

    /**
     * Available is no ad to display.
     */
    ADVERTISEMENT_UNAVAILABLE,

    /**
     * Represents an internal error.
     */
    GENERIC_ERROR,

    /**
     * An invalid response was received from the ad server.
     */
    INTERNAL_ERROR,

    /**
     * This usually means the SDK was configured with invalid parameters.
     */
    INVALID_REQUEST,

    /**
     * One or more network resources needed to serve an ad request was unavailable.
     */
    NETWORK_ERROR

}
