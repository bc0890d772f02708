/*
 * Runnable that passes the captured personalization flag to SdkState when run.
 */
package com.app.host;

final class SetPersonalizedTask
        implements Runnable {

    final boolean flag;

    SetPersonalizedTask(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        SdkState.setPersonalized(flag);
    }
}
