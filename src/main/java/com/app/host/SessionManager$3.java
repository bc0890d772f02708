/*
 * Runnable that passes the captured activity to SessionManager.prepareActivity when run, on
 * whichever thread runs it.
 */
package com.app.host;

import android.app.Activity;

final class SessionManager$3
        implements Runnable {

    final Activity activity;

    SessionManager$3(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SessionManager.prepareActivity(activity);
    }
}
