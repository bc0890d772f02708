/*
 * Runnable that pauses the captured activity through SessionManager, only when its ActivityInfo
 * passes isValid; activities that fail the check are ignored.
 */
package com.app.host;

import android.app.Activity;

import com.app.host.base.ActivityInfo;

final class PauseActivityTask
        implements Runnable {

    final Activity activity;

    PauseActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityInfo info = ActivityInfo.fromActivity(activity);

        if ( SessionManager.isValid(info) ) {

            SessionManager.pauseActivity(info);
        }
    }
}
