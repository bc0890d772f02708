/*
 * Runnable that hands the captured request's payload to the captured tracker when run, with true
 * as the second argument.
 */
package com.app.host;

final class SessionManager$8
        implements Runnable {

    final TrackerHub tracker;
    final RequestHolder request;

    SessionManager$8(TrackerHub tracker, RequestHolder request) {
        this.tracker = tracker;
        this.request = request;
    }

    @Override
    public void run() {
        tracker.track(request.getPayload(), true);
    }
}
