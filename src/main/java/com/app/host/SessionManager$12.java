/*
 * Runnable that passes the captured test-mode flag to SdkState when run.
 */
package com.app.host;

final class SessionManager$12
        implements Runnable {

    final boolean flag;

    SessionManager$12(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        SdkState.setTestMode(flag);
    }
}
