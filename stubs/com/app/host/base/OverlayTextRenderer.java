// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host.base;

import android.content.Context;

public final class OverlayTextRenderer {

    public static boolean isEnabled(Context context) {
        return false;
    }
}
