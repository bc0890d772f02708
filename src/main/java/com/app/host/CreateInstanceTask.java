/*
 * Runnable that builds a SessionManager from the captured activity and two ids and stores it in
 * SessionManager.instance, replacing any earlier instance, on whichever thread runs it.
 */
package com.app.host;

import android.app.Activity;

final class CreateInstanceTask
        implements Runnable {

    final Activity activity;

    final String primaryId;
    final String secondaryId;

    CreateInstanceTask(Activity activity, String primaryId, String secondaryId) {
        this.activity = activity;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public void run() {
        SessionManager.instance = new SessionManager(activity, primaryId, secondaryId);
    }
}
