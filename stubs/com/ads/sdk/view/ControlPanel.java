// Stand-in for part of the embedded video-ad SDK: a horizontal bar of player controls.
package com.ads.sdk.view;

import android.content.Context;
import android.widget.LinearLayout;

public class ControlPanel extends LinearLayout {

    public ControlPanel(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
