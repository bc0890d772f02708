package com.app.resources;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;

/**
 * Draws the source, then punches the cutout out of it with SRC_OUT; true only when both loaded.
 */
class BackgroundDrawer implements CanvasDrawer {
    final ImageRecipe owner;

    BackgroundDrawer(ImageRecipe recipe) {
        owner = recipe;
    }

    @Override
    public boolean draw(Canvas canvas, Rect rect) {
        boolean drawn = false;
        Bitmap bitmap;
        bitmap = owner.extractBitmap(owner.source);
        if (bitmap != null) {
            owner.drawBitmapWithMode(canvas, bitmap, rect, PorterDuff.Mode.SRC);
            owner.storeBitmap(owner.source, bitmap);
            bitmap = owner.extractBitmap(owner.cutout);
            if (bitmap != null) {
                // SRC_OUT keeps only the pixels the cutout does not cover.
                owner.drawBitmapWithMode(canvas, bitmap, rect, PorterDuff.Mode.SRC_OUT);
                owner.storeBitmap(owner.source, bitmap);
                drawn = true;
            }
        }
        return drawn;
    }
}
