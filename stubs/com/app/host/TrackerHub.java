// Stand-in for part of the embedded video-ad SDK: its event tracker, which only logs here.
package com.app.host;

import android.content.Context;

public class TrackerHub {

    public void track(Object payload, boolean immediate) {
        LogUtil.debug("Tracking", String.valueOf(payload));
    }

    public void track(Context context) {
        if ( context != null ) {
            LogUtil.debug("Tracking", "session start: " + context.getPackageName());
        }
    }
}
