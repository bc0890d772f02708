/*
 * Draws each non-null label through the renderer's layouter, ignoring rect; always returns true,
 * so renderBitmap keeps the bitmap even when every label is null.
 */
package com.app.resources;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.List;

class TextLabelDrawer implements CanvasDrawer {
    final DefaultTextRenderer owner;

    private final List<TextLabel> labels;

    TextLabelDrawer(DefaultTextRenderer owner, List<TextLabel> labels) {
        this.owner = owner;
        this.labels = labels;
    }

    @Override
    public boolean draw(Canvas canvas, Rect rect) {
        for (TextLabel label : labels) {
            if (label != null) {
                owner.layouter.drawLabel(canvas, label);
            }
        }
        return true;
    }
}
