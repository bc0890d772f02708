// Stand-in for part of the embedded video-ad SDK: says whether its debug overlay/log output is on for a context.
package com.app.host.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class OverlayTextRenderer {

    private OverlayTextRenderer() {}

    public static boolean isEnabled(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
