/*
 * Runnable that shows the more-apps unit for the captured location through MoreAppsManager once
 * SdkState is ready. Before SdkState is ready it does nothing and reports nothing.
 */
package com.app.host;

import android.text.TextUtils;

import com.app.host.model.ImpressionError;
import com.app.host.view.MoreAppsManager;

final class ShowMoreAppsTask
        implements Runnable {

    final String location;

    ShowMoreAppsTask(String location) {
        this.location = location;
    }

    @Override
    public void run() {
        if ( SdkState.isReady() ) {

            // An empty or null location is rejected with an error log and, if a delegate is set,
            // an INVALID_LOCATION failure.
            if ( TextUtils.isEmpty(location) ) {

                LogUtil.error("Chartboost", "showMoreApps location cannot be empty");

                if ( SdkState.getDelegate() != null ) {

                    SdkState.getDelegate().didFailToLoadMoreApps(location, ImpressionError.INVALID_LOCATION);
                }
            }
            else {

                MoreAppsManager.getInstance().show(location);
            }
        }
    }
}
