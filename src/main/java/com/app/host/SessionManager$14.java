/*
 * Runs checkPending unless skipCheck is set, and clears skipCheck either way, so one set flag
 * suppresses exactly one run.
 */
package com.app.host;

final class SessionManager$14
        implements Runnable {

    @Override
    public void run() {
        if ( !SessionManager.skipCheck ) {

            SessionManager.checkPending();
        }

        SessionManager.skipCheck = false;
    }
}
