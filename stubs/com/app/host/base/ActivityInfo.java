// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host.base;

import android.app.Activity;

public final class ActivityInfo {

    public static ActivityInfo fromActivity(Activity activity) {
        return null;
    }

    public boolean matches(Activity other) {
        return false;
    }
}
