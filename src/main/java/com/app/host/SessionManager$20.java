/*
 * Runnable that executes the captured RequestHolder when run, on whichever thread runs it.
 */
package com.app.host;

final class SessionManager$20
        implements Runnable {

    final RequestHolder request;

    SessionManager$20(RequestHolder request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.execute();
    }
}
