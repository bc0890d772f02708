/*
 * Stacks the tricolor layer, then the given bitmap, with normal alpha blending, and multiplies the
 * outline over both so it darkens what lies beneath. Null layers are skipped, each loaded bitmap
 * goes back to its source, and it always returns true.
 */
package com.app.resources;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;

class BaseLayerDrawer implements CanvasDrawer {
    final ImageRecipe owner;

    private final Bitmap sourceBitmap;

    BaseLayerDrawer(ImageRecipe recipe, Bitmap bitmap) {
        owner = recipe;
        sourceBitmap = bitmap;
    }

    @Override
    public boolean draw(Canvas canvas, Rect rect) {
        Bitmap color = owner.loadBitmap(owner.tricolor);
        owner.drawBitmap(canvas, color, rect);
        owner.recycleBitmap(owner.tricolor, color);
        owner.drawBitmap(canvas, sourceBitmap, rect);
        Bitmap outline = owner.loadBitmap(owner.outline);
        owner.drawBitmapWithMode(canvas, outline,
                rect, PorterDuff.Mode.MULTIPLY);
        owner.recycleBitmap(owner.outline, outline);
        return true;
    }
}
