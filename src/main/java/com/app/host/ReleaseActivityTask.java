/*
 * Runnable that replaces refreshTask with a new RefreshTask and runs it, but only when no activity
 * is tracked or the captured one is the tracked one. In both cases it then releases the captured
 * activity.
 */
package com.app.host;

import android.app.Activity;

final class ReleaseActivityTask
        implements Runnable {

    final Activity activity;

    ReleaseActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if ( SessionManager.activityInfo == null || SessionManager.activityInfo.matches(activity) ) {

            SessionManager.refreshTask = new RefreshTask();
            SessionManager.refreshTask.run();
        }

        SessionManager.releaseActivity(activity);
    }
}
