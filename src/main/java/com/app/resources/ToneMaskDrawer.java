/*
 * Clears the canvas, draws the tone mask's alpha as solid black over rect, then tiles the named
 * tone pattern with SRC_OUT so the pattern survives only where the mask left the canvas clear.
 * Returns false when no tone mask loads, so renderBitmap discards the bitmap.
 */
package com.app.resources;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

class ToneMaskDrawer implements CanvasDrawer {
    final ImageRecipe owner;

    private final String toneName;

    ToneMaskDrawer(ImageRecipe recipe, String toneName) {
        owner = recipe;
        this.toneName = toneName;
    }

    @Override
    public boolean draw(Canvas canvas, Rect rect) {
        boolean drawn = false;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Bitmap bitmap = owner.loadBitmap(owner.toneMask);
        if (bitmap != null) {
            // extractAlpha keeps only coverage, which the black paint colors, so the mask's own
            // colors do not matter.
            Bitmap alpha = bitmap.extractAlpha();
            owner.recycleBitmap(owner.toneMask, bitmap);

            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(Color.BLACK);
            canvas.drawBitmap(alpha, null, rect, paint);
            alpha.recycle();

            BitmapDrawable drawable = owner.loadDrawable(toneName, rect);
            if (drawable != null) {
                Paint p = drawable.getPaint();
                // Where the tiled pattern is drawn, SRC_OUT leaves the pattern times one minus the
                // mask's alpha, so the black never survives: full mask alpha leaves clear, zero
                // keeps the pattern.
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                drawable.draw(canvas);
                drawn = true;
            }
        }
        return drawn;
    }
}
