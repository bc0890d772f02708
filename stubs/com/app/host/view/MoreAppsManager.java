// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host.view;

public final class MoreAppsManager {

    private static final MoreAppsManager INSTANCE = new MoreAppsManager();

    public static MoreAppsManager getInstance() {
        return INSTANCE;
    }

    public void show(String location) {
    }
}
