/*
 * Runnable that passes the captured activity to SessionManager.prepareActivity when run, on
 * whichever thread runs it.
 */
package com.app.host;

import android.app.Activity;

final class PrepareActivityTask
        implements Runnable {

    final Activity activity;

    PrepareActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SessionManager.prepareActivity(activity);
    }
}
