/*
 * One laid-out caption: its side, text, fill and outline layouts, and the canvas bounds they are
 * drawn in.
 */
package com.app.resources;

import android.graphics.Rect;
import android.text.StaticLayout;

public class TextLabel {
    Side side;

    CharSequence text;

    StaticLayout textLayout;

    StaticLayout outlineLayout;

    Rect bounds;

    final boolean isTopOrBottom() {
        return side == Side.Top || side == Side.Bottom;
    }
}
