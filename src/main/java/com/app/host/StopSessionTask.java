/*
 * Runnable that stops the session for the captured activity, only when its ActivityInfo passes
 * SessionManager.isValid; activities that fail the check are ignored.
 */
package com.app.host;

import android.app.Activity;

import com.app.host.base.ActivityInfo;

final class StopSessionTask
        implements Runnable {

    final Activity activity;

    StopSessionTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityInfo info = ActivityInfo.fromActivity(activity);

        if ( SessionManager.isValid(info) ) {

            SessionManager.stopSession(info);
        }
    }
}
