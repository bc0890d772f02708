/*
 * Read-only description of a failed ad request: an error category code and a message.
 */
package com.ads.app.interstitial;

public interface AdError {

    AdErrorCode getCode();

    String getMessage();

}
