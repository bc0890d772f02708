/*
 * Runnable that passes the captured personalization flag to SdkState when run.
 */
package com.app.host;

final class SetPersonalizedTask
        implements Runnable {

    final boolean personalized;

    SetPersonalizedTask(boolean personalized) {
        this.personalized = personalized;
    }

    @Override
    public void run() {
        SdkState.setPersonalized(personalized);
    }
}
