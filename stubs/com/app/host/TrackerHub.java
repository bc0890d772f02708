// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host;

import android.content.Context;

public class TrackerHub {

    public void track(Object payload, boolean immediate) {
    }

    public void track(Context context) {
    }
}
