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
        // Second pair is the width and height left over, used as right and bottom, so this assumes
        // rect starts at 0,0. For 480x640 with top margins: right 448, bottom 608.
        rect.set(rect.left + left, rect.top + top,
                rect.width() - (left + right), rect.height() - (top + bottom));
    }
}
