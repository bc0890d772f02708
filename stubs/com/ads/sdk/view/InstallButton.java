// Stand-in for part of the embedded video-ad SDK: an image button that reports taps through onClicked.
package com.ads.sdk.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ads.sdk.util.LayoutScaler;

public class InstallButton extends FrameLayout {

    private final ImageView image;
    private LayoutScaler scaler;

    public InstallButton(Context context) {
        super(context);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setButtonScaleType(ImageView.ScaleType scaleType) {
        image.setScaleType(scaleType);
    }

    public void applyScaler(LayoutScaler scaler) {
        this.scaler = scaler;
        requestLayout();
    }

    protected void onClicked(MotionEvent motionEvent) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ( isEnabled() && event.getActionMasked() == MotionEvent.ACTION_UP ) {
            onClicked(event);
        }
        return isEnabled();
    }
}
