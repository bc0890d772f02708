/*
 * Stacks base, clipped background and overlay in that order with normal alpha blending, so each
 * covers the one before where it is opaque. Null sources are skipped, each loaded bitmap goes back
 * to its source, and it always returns true.
 */
package com.app.resources;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

class CompositeDrawer implements CanvasDrawer {
    final ImageRecipe owner;

    CompositeDrawer(ImageRecipe recipe) {
        owner = recipe;
    }

    @Override
    public boolean draw(Canvas canvas, Rect rect) {
        Bitmap bitmap;
        bitmap = owner.loadBitmap(owner.base);
        owner.drawBitmap(canvas, bitmap, rect);
        owner.recycleBitmap(owner.base, bitmap);
        bitmap = owner.loadBitmap(owner.background);
        owner.drawBitmap(canvas, bitmap, rect);
        owner.recycleBitmap(owner.background, bitmap);
        bitmap = owner.loadBitmap(owner.overlay);
        owner.drawBitmap(canvas, bitmap, rect);
        owner.recycleBitmap(owner.overlay, bitmap);
        return true;
    }
}
