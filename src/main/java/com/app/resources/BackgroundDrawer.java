package com.app.resources;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;

/**
 * Draws the source (the area mask), then the cutout (the picture) with SRC_OUT, so the picture shows
 * only where the mask is clear; true only when both loaded.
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
        bitmap = owner.loadBitmap(owner.source);
        if (bitmap != null) {
            owner.drawBitmapWithMode(canvas, bitmap, rect, PorterDuff.Mode.SRC);
            owner.recycleBitmap(owner.source, bitmap);
            bitmap = owner.loadBitmap(owner.cutout);
            if (bitmap != null) {
                // SRC_OUT keeps the cutout's pixels only where the source left the canvas clear.
                owner.drawBitmapWithMode(canvas, bitmap, rect, PorterDuff.Mode.SRC_OUT);
                owner.recycleBitmap(owner.cutout, bitmap);
                drawn = true;
            }
        }
        return drawn;
    }
}
