package com.app.lib.update.support;

import android.net.NetworkInfo;

import com.app.lib.update.UpdateCallbacks;
import com.c.a.update.VersionInfo;

/**
 * Records each check outcome in the timer and shows the update dialog unless the interceptor
 * declines.
 */
class CheckCallbacks implements UpdateCallbacks {
    /**
     * These values match the CheckTimer statuses NOT_FOUND (1), AVAILABLE (2) and RESOLVED (3)
     * that recordStatus accepts.
     */
    private static final int RESULT_NONEWER = 1;

    private static final int RESULT_ERROR = 2;

    private static final int RESULT_SUCCESS = 3;

    /**
     * Never assigned in the shown code, so each record step runs only when it is non-null.
     */
    private CheckTimer checker;

    private UpdateChecker owner;

    private CheckCallbacks() {
    }

    public CheckCallbacks(UpdateChecker owner) {
        this.owner = owner;
    }

    protected UpdateInterceptor getInterceptor() {
        return owner.getInterceptor();
    }

    @Override
    public void onCheckStarted(com.app.lib.update.UpdateChecker uc) {
    }

    @Override
    public void onCheckError(com.app.lib.update.UpdateChecker uc, int status) {
        if (checker != null) {
            checker.recordStatus(RESULT_ERROR);
        }
    }

    @Override
    public void onCheckFinished(com.app.lib.update.UpdateChecker uc, VersionInfo versionInfo) {
        if (versionInfo.isUpdateAvailable()) {
            handleUpdate(versionInfo);
        } else {
            handleNoUpdate();
        }
    }

    protected void handleUpdate(VersionInfo info) {
        UpdateInterceptor interceptor;

        if (checker != null) {
            checker.recordStatus(RESULT_SUCCESS);
        }
        interceptor = getInterceptor();

        // With no interceptor, the dialog is always shown.
        if (interceptor == null || interceptor.shouldShowUpdate(owner, info)) {
            owner.showUpdateDialog(info);
        }
    }

    // check only while connected
    @Override
    public boolean shouldCheck(com.app.lib.update.UpdateChecker uc, NetworkInfo info) {
        // No check is made without a network connection.
        return info.isConnected();
    }

    protected void handleNoUpdate() {
        if (checker != null) {
            checker.recordStatus(RESULT_NONEWER);
        }
    }
}
