/*
 * Runnable that passes the captured test-mode flag to SdkState when run.
 */
package com.app.host;

final class SetTestModeTask
        implements Runnable {

    final boolean testMode;

    SetTestModeTask(boolean testMode) {
        this.testMode = testMode;
    }

    @Override
    public void run() {
        SdkState.setTestMode(testMode);
    }
}
