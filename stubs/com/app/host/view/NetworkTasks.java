// Stand-in for part of the embedded video-ad SDK: its queue of pending network work (nothing is queued here).
package com.app.host.view;

public final class NetworkTasks {

    private NetworkTasks() {}

    public static void runPending() {
    }
}
