/*
 * Paints into a prepared canvas; returning false makes renderBitmap recycle the bitmap and return
 * null.
 */
package com.app.resources;

import android.graphics.Canvas;
import android.graphics.Rect;

interface CanvasDrawer {
    boolean draw(Canvas canvas, Rect rect);
}
