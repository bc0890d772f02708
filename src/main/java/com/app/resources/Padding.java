package com.app.resources;

import android.graphics.RectF;

/**
 * Insets in pixels; the constructor order is top, left, bottom, right.
 */
public class Padding {

    public final float top;

    public final float left;

    public final float bottom;

    public final float right;


    public Padding() {
        this(0, 0, 0, 0);
    }

    public Padding(float top, float left, float bottom, float right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public void applyTo(RectF rect) {
        // Each edge moves inward by its inset. For 480x640 with top margins: 20,12 to 460,628.
        rect.set(rect.left + left, rect.top + top,
                rect.right - right, rect.bottom - bottom);
    }
}
