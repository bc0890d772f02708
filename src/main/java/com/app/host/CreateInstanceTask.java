/*
 * Runnable that builds a SessionManager from the captured activity and two ids and stores it in
 * SessionManager.instance, replacing any earlier instance, on whichever thread runs it.
 */
package com.app.host;

import android.app.Activity;

final class CreateInstanceTask
        implements Runnable {

    final Activity activity;

    final String appId;
    final String appSignature;

    CreateInstanceTask(Activity activity, String appId, String appSignature) {
        this.activity = activity;
        this.appId = appId;
        this.appSignature = appSignature;
    }

    @Override
    public void run() {
        SessionManager.instance = new SessionManager(activity, appId, appSignature);
    }
}
