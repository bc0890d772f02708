// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.view;

import android.content.Context;
import android.view.View;

public class VideoProgressBar extends View {

    public VideoProgressBar(Context context) {
        super(context);
    }

    public void setProgress(float progress) {
    }
}
