/*
 * Turns the library's check results into a recorded status and, when an update exists, the owner's
 * update dialog. Each outcome stores a status in the owner's CheckTimer, if it has one, and
 * isCheckDue later reads that status to space out checks. A found update is then passed to the
 * owner's interceptor, if any, before showUpdateDialog runs.
 */
package com.app.lib.update.support;

import android.net.NetworkInfo;

import com.c.a.update.UpdateListener;
import com.c.a.update.VersionInfo;

class CheckCallbacks implements UpdateListener {
    /**
     * These values match the CheckTimer statuses NONEWER (1), ERROR (2) and SUCCESS (3)
     * that recordStatus accepts.
     */
    private static final int RESULT_NONEWER = 1;

    private static final int RESULT_ERROR = 2;

    private static final int RESULT_SUCCESS = 3;

    /**
     * The owner's timer, which records each outcome; the record steps run only when it is non-null.
     */
    private CheckTimer timer;

    private UpdateChecker owner;

    private CheckCallbacks() {
    }

    public CheckCallbacks(UpdateChecker owner) {
        this.owner = owner;
        // The timer is read once, here, so the record steps use the timer the owner held at
        // construction.
        this.timer = owner.getTimer();
    }

    protected UpdateInterceptor getInterceptor() {
        return owner.getInterceptor();
    }

    @Override
    public void onCheckStarted(com.c.a.update.UpdateChecker uc) {
    }

    @Override
    public void onCheckError(com.c.a.update.UpdateChecker uc, int status) {
        if (timer != null) {
            // Under CheckTimer's intervals, an error makes the next check due one day later.
            timer.recordStatus(RESULT_ERROR);
        }
    }

    @Override
    public void onCheckFinished(com.c.a.update.UpdateChecker uc, VersionInfo versionInfo) {
        if (versionInfo.isUpdateAvailable()) {
            handleUpdate(versionInfo);
        } else {
            handleNoUpdate();
        }
    }

    protected void handleUpdate(VersionInfo info) {
        UpdateInterceptor interceptor;

        if (timer != null) {
            // A found update makes the next check due seven days later.
            timer.recordStatus(RESULT_SUCCESS);
        }
        interceptor = getInterceptor();

        // With no interceptor the dialog is always shown; otherwise shouldShowUpdate can stop it.
        if (interceptor == null || interceptor.shouldShowUpdate(owner, info)) {
            owner.showUpdateDialog(info);
        }
    }

    // check only while connected
    @Override
    public boolean shouldCheck(com.c.a.update.UpdateChecker uc, NetworkInfo info) {
        return info.isConnected();
    }

    protected void handleNoUpdate() {
        if (timer != null) {
            timer.recordStatus(RESULT_NONEWER);
        }
    }
}
