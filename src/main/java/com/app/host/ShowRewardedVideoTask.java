/*
 * Runnable that asks RewardedVideoManager to show the rewarded video for the captured location. It
 * does this only after SdkState reports ready, and does nothing otherwise.
 */
package com.app.host;

import android.text.TextUtils;

import com.app.host.model.ImpressionError;
import com.ads.sdk.view.RewardedVideoManager;

final class ShowRewardedVideoTask
        implements Runnable {

    final String location;

    ShowRewardedVideoTask(String location) {
        this.location = location;
    }

    @Override
    public void run() {
        if ( SdkState.isReady() ) {

            // An empty or null location stops here with an error log and, if a delegate is set, a
            // rewarded-video load failure carrying INVALID_LOCATION.
            if ( TextUtils.isEmpty(location) ) {

                LogUtil.error("Chartboost", "showRewardedVideo location cannot be empty");

                if ( SdkState.getDelegate() != null ) {

                    SdkState.getDelegate().didFailToLoadRewardedVideo(location, ImpressionError.INVALID_LOCATION);
                }
            }
            else {

                RewardedVideoManager.getInstance().show(location);
            }
        }
    }
}
