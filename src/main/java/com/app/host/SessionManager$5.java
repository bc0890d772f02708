/*
 * Runnable that stores the captured app id in SdkState when run.
 */
package com.app.host;

final class SessionManager$5
        implements Runnable {

    final String appId;

    SessionManager$5(String appId) {
        this.appId = appId;
    }

    @Override
    public void run() {
        SdkState.setAppId(appId);
    }
}
