/*
 * Runnable that hands the captured request's payload to the captured tracker when run, with true
 * as the second argument.
 */
package com.app.host;

final class TrackRequestTask
        implements Runnable {

    final TrackerHub tracker;
    final RequestHolder request;

    TrackRequestTask(TrackerHub tracker, RequestHolder request) {
        this.tracker = tracker;
        this.request = request;
    }

    @Override
    public void run() {
        tracker.track(request.getPayload(), true);
    }
}
