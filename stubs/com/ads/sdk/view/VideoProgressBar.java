// Stand-in for part of the embedded video-ad SDK: a thin bar showing playback progress (0..1).
package com.ads.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class VideoProgressBar extends View {

    private final Paint paint = new Paint();
    private float progress;

    public VideoProgressBar(Context context) {
        super(context);
        paint.setColor(0xFFFFFFFF);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
