/*
 * Runnable that passes the captured personalization flag to SdkState when run.
 */
package com.app.host;

final class SessionManager$9
        implements Runnable {

    final boolean flag;

    SessionManager$9(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        SdkState.setPersonalized(flag);
    }
}
