/*
 * Runnable that shows the interstitial for the captured location through InterstitialManager, only
 * once SdkState is ready; before that the call has no effect.
 */
package com.app.host;

import android.text.TextUtils;

import com.app.host.model.ImpressionError;
import com.ads.sdk.view.InterstitialManager;

final class ShowInterstitialTask
        implements Runnable {

    final String location;

    ShowInterstitialTask(String location) {
        this.location = location;
    }

    @Override
    public void run() {
        if ( SdkState.isReady() ) {

            // An empty or null location is refused with an error log, and a delegate, when set,
            // gets an interstitial load failure with INVALID_LOCATION.
            if ( TextUtils.isEmpty(location) ) {

                LogUtil.error("Chartboost", "showInterstitial location cannot be empty");

                if ( SdkState.getDelegate() != null ) {

                    SdkState.getDelegate().didFailToLoadInterstitial(location, ImpressionError.INVALID_LOCATION);
                }
            }
            else {

                InterstitialManager.getInstance().show(location);
            }
        }
    }
}
