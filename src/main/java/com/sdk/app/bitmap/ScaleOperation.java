/*
 * Scales a source bitmap by drawing it onto a canvas in one of three modes. The constructor fixes
 * the source, target size and mode, and setConfig may change the pixel format before build or
 * render. render chooses the output size and destination rectangle for the mode, creates a bitmap
 * only when none is passed in, and draws the whole source into that rectangle.
 */
package com.sdk.app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class ScaleOperation implements ScaleBuilder {
    private Bitmap source;
    private int targetWidth;
    private int targetHeight;
    private ScaleMode mode;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private Paint paint;

    private ScaleOperation() {
    }

    public ScaleOperation(Bitmap source, int w, int h, ScaleMode mode) {
        this.source = source;
        this.targetWidth = w;
        this.targetHeight = h;
        this.mode = mode;
    }

    @Override
    public Bitmap build() {
        return render(null);
    }

    public Bitmap render(Bitmap offscreenBuffer) {
        int finalWidth = 0;
        int finalHeight = 0;
        RectF destRect = null;
        // A null mode makes this switch throw NullPointerException, and any mode not listed
        // returns null without drawing.
        switch (mode) {
            case Fill:
                finalWidth = targetWidth;
                finalHeight = targetHeight;
                break;
            case AspectFill: {
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();
                finalWidth = targetWidth;
                finalHeight = targetHeight;
                float sx = finalWidth / (float) sourceWidth;
                float sy = finalHeight / (float) sourceHeight;
                // The larger factor covers the whole target and lets the other axis overflow. For
                // example, a 200x100 source drawn into 100x100 gives s = 1 and a 200x100 rect
                // offset by -50, so the sides are cropped.
                float s = Math.max(sx, sy);
                destRect = new RectF(0, 0, sourceWidth * s, sourceHeight * s);
                destRect.offset((finalWidth - destRect.width()) / 2, (finalHeight - destRect.height()) / 2);
                break;
            }
            case AspectFit: {
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();
                float sx = targetWidth / (float) sourceWidth;
                float sy = targetHeight / (float) sourceHeight;
                // The smaller factor keeps the whole source visible, and the output shrinks to the
                // scaled size: 200x100 into 100x100 gives s = 0.5 and a 100x50 bitmap. The int
                // casts truncate toward zero.
                float s = Math.min(sx, sy);
                finalWidth = (int) (sourceWidth * s);
                finalHeight = (int) (sourceHeight * s);
                break;
            }
            default:
                return null;
        }

        if (offscreenBuffer == null) {
            offscreenBuffer = Bitmap.createBitmap(finalWidth, finalHeight, config);
        }
        Canvas canvas = new Canvas(offscreenBuffer);
        // Fill and AspectFit leave destRect null, so the source is stretched over the full canvas,
        // which is the passed buffer's size when a buffer is given.
        if (destRect == null) {
            destRect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        }
        canvas.drawBitmap(source, null, destRect, paint);
        return offscreenBuffer;
    }

    @Override
    public ScaleBuilder setConfig(Bitmap.Config config) {
        this.config = config;
        return this;
    }
}
