/*
 * Runnable that stores the captured app id in SdkState when run.
 */
package com.app.host;

final class SetAppIdTask
        implements Runnable {

    final String appId;

    SetAppIdTask(String appId) {
        this.appId = appId;
    }

    @Override
    public void run() {
        SdkState.setAppId(appId);
    }
}
