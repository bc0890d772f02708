/*
 * Runnable that passes the captured mute flag to SdkState when run.
 */
package com.app.host;

final class SetMutedTask
        implements Runnable {

    final boolean muted;

    SetMutedTask(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void run() {
        SdkState.setMuted(muted);
    }
}
