/*
 * Runnable that caches an interstitial for the captured location through InterstitialManager once
 * SdkState is ready. Before SdkState is ready, the call is silently skipped.
 */
package com.app.host;

import android.text.TextUtils;

import com.app.host.model.ImpressionError;
import com.ads.sdk.view.InterstitialManager;

final class CacheInterstitialTask
        implements Runnable {

    final String location;

    CacheInterstitialTask(String location) {
        this.location = location;
    }

    @Override
    public void run() {
        if ( SdkState.isReady() ) {

            // An empty or null location never reaches InterstitialManager; it logs an error and
            // notifies a delegate, if present, with INVALID_LOCATION.
            if ( TextUtils.isEmpty(location) ) {

                LogUtil.error("Chartboost", "cacheInterstitial location cannot be empty");

                if ( SdkState.getDelegate() != null ) {

                    SdkState.getDelegate().didFailToLoadInterstitial(location, ImpressionError.INVALID_LOCATION);
                }
            }
            else {

                InterstitialManager.getInstance().cache(location);
            }
        }
    }
}
