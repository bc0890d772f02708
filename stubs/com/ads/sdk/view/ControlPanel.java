// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.view;

import android.content.Context;
import android.widget.LinearLayout;

public class ControlPanel extends LinearLayout {

    public ControlPanel(Context context) {
        super(context);
    }
}
