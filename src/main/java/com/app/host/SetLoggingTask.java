/*
 * Runnable that turns SdkState logging on or off from the captured flag.
 */
package com.app.host;

final class SetLoggingTask
        implements Runnable {

    final boolean enabled;

    SetLoggingTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        SdkState.setLoggingEnabled(enabled);
    }
}
