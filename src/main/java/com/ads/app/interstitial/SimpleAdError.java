/*
 * Holds an error code and message set once in the public constructor and read back through the
 * AdError getters; no setters exist.
 */
package com.ads.app.interstitial;

/**
 * Simple ad error.
 */
public class SimpleAdError implements AdError {

    private AdErrorCode code;
    private String message;

    private SimpleAdError() {
    }

    public SimpleAdError(AdErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public AdErrorCode getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
