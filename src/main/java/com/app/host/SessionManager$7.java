/*
 * Runnable that turns SdkState logging on or off from the captured flag.
 */
package com.app.host;

final class SessionManager$7
        implements Runnable {

    final boolean flag;

    SessionManager$7(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        SdkState.setLoggingEnabled(flag);
    }
}
