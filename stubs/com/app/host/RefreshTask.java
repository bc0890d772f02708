// Stand-in for part of the embedded video-ad SDK: the task run when the tracked activity is destroyed.
package com.app.host;

final class RefreshTask implements Runnable {

    @Override
    public void run() {
        SessionManager.checkPending();
    }
}
