/*
 * Runnable that passes the captured mute flag to SdkState when run.
 */
package com.app.host;

final class SessionManager$10
        implements Runnable {

    final boolean flag;

    SessionManager$10(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        SdkState.setMuted(flag);
    }
}
