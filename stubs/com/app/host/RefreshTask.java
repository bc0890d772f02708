// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host;

final class RefreshTask implements Runnable {

    @Override
    public void run() {
    }
}
