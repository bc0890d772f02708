// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ads.sdk.util.LayoutScaler;

public class InstallButton extends FrameLayout {

    public InstallButton(Context context) {
        super(context);
    }

    public void setButtonScaleType(ImageView.ScaleType scaleType) {
    }

    public void applyScaler(LayoutScaler scaler) {
    }

    protected void onClicked(MotionEvent motionEvent) {
    }
}
