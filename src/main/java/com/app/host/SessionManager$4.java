/*
 * Runnable that records the captured framework type in SdkState when run.
 */
package com.app.host;

final class SessionManager$4
        implements Runnable {

    final FrameworkType framework;

    SessionManager$4(FrameworkType framework) {
        this.framework = framework;
    }

    @Override
    public void run() {
        SdkState.setFramework(framework);
    }
}
