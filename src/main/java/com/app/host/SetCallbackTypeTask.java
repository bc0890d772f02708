/*
 * Runnable that sets the captured callback type on SdkState when run.
 */
package com.app.host;

final class SetCallbackTypeTask
        implements Runnable {

    final CallbackType type;

    SetCallbackTypeTask(CallbackType type) {
        this.type = type;
    }

    @Override
    public void run() {
        SdkState.setCallbackType(type);
    }
}
