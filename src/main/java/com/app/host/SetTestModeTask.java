/*
 * Runnable that passes the captured test-mode flag to SdkState when run.
 */
package com.app.host;

final class SetTestModeTask
        implements Runnable {

    final boolean flag;

    SetTestModeTask(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        SdkState.setTestMode(flag);
    }
}
