/*
 * Runnable that records the captured framework type in SdkState when run.
 */
package com.app.host;

final class SetFrameworkTask
        implements Runnable {

    final FrameworkType framework;

    SetFrameworkTask(FrameworkType framework) {
        this.framework = framework;
    }

    @Override
    public void run() {
        SdkState.setFramework(framework);
    }
}
