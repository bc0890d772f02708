/*
 * Runnable that makes the captured activity the tracked one. It cancels any pending refresh,
 * retires a different active activity, records the new ActivityInfo, starts the session, and then
 * triggers tracking, install and cache work.
 */
package com.app.host;

import android.app.Activity;

import com.app.host.base.ActivityInfo;

final class TrackActivityTask
        implements Runnable {

    final Activity activity;

    TrackActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Drop any queued refreshTask before the tracked activity changes.
        SessionManager.handler.removeCallbacks(SessionManager.refreshTask);

        // A different activity is still tracked as active: stop and dismiss it first
        if ( SessionManager.activityInfo != null && !SessionManager.activityInfo.matches(activity) && SessionManager.isActive() ) {

            SessionManager.stopSession(SessionManager.activityInfo);
            SessionManager.dismissActivity(SessionManager.activityInfo, false);
        }

        // The old activity is stopped and dismissed before the new one is marked active and
        // recorded.
        SessionManager.setActivityState(activity, true);

        SessionManager.activityInfo = ActivityInfo.fromActivity(activity);
        SessionManager.startSession();

        SessionManager.onActivityStarted(activity);
        SessionManager.eventTracker.track(SdkState.getContext());

        // The install callback fires only while SdkState reports that the app is not installed.
        if ( !SdkState.isInstalled() ) {

            SessionManager.installListener.onInstall();
        }

        SessionManager.cache.flush();
    }
}
