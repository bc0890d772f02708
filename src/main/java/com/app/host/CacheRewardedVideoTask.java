/*
 * Runnable that caches a rewarded video for the captured location once SdkState is ready. A call
 * made before SdkState is ready is dropped without any callback.
 */
package com.app.host;

import android.text.TextUtils;

import com.app.host.model.ImpressionError;
import com.ads.sdk.view.RewardedVideoManager;

final class CacheRewardedVideoTask
        implements Runnable {

    final String location;

    CacheRewardedVideoTask(String location) {
        this.location = location;
    }

    @Override
    public void run() {
        if ( SdkState.isReady() ) {

            // Empty or null locations never reach the manager; they log an error and report
            // INVALID_LOCATION to the delegate when one exists.
            if ( TextUtils.isEmpty(location) ) {

                LogUtil.error("Chartboost", "cacheRewardedVideo location cannot be empty");

                if ( SdkState.getDelegate() != null ) {

                    SdkState.getDelegate().didFailToLoadRewardedVideo(location, ImpressionError.INVALID_LOCATION);
                }
            }
            else {

                RewardedVideoManager.getInstance().cache(location);
            }
        }
    }
}
