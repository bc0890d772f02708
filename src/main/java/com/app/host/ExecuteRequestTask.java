/*
 * Runnable that executes the captured RequestHolder when run, on whichever thread runs it.
 */
package com.app.host;

final class ExecuteRequestTask
        implements Runnable {

    final RequestHolder request;

    ExecuteRequestTask(RequestHolder request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.execute();
    }
}
