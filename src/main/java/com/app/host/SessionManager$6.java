/*
 * Runnable that sets the captured callback type on SdkState when run.
 */
package com.app.host;

final class SessionManager$6
        implements Runnable {

    final CallbackType type;

    SessionManager$6(CallbackType type) {
        this.type = type;
    }

    @Override
    public void run() {
        SdkState.setCallbackType(type);
    }
}
