/*
 * Runnable that passes the captured mute flag to SdkState when run.
 */
package com.app.host;

final class SetMutedTask
        implements Runnable {

    final boolean flag;

    SetMutedTask(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        SdkState.setMuted(flag);
    }
}
