/*
 * Runnable that turns SdkState logging on or off from the captured flag.
 */
package com.app.host;

final class SetLoggingTask
        implements Runnable {

    final boolean flag;

    SetLoggingTask(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        SdkState.setLoggingEnabled(flag);
    }
}
