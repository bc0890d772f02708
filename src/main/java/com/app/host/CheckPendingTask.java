/*
 * Runs checkPending unless skipCheck is set, and clears skipCheck either way, so one set flag
 * suppresses exactly one run.
 */
package com.app.host;

final class CheckPendingTask
        implements Runnable {

    @Override
    public void run() {
        if ( !SessionManager.skipCheck ) {

            SessionManager.checkPending();
        }

        SessionManager.skipCheck = false;
    }
}
