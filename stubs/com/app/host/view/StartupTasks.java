// Stand-in for part of the embedded video-ad SDK: startup work run when the host activity is created.
package com.app.host.view;

public final class StartupTasks {

    private StartupTasks() {}

    public static void runStartup() {
        NetworkTasks.runPending();
    }
}
