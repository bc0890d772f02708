/*
 * Lays out four caption texts through a TextLayouter made for this renderer and draws them into a
 * new bitmap of the recipe's size.
 */
package com.app.resources;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

class DefaultTextRenderer implements TextRenderer {
    final ImageRecipe owner;

    TextLayouter layouter;

    DefaultTextRenderer(ImageRecipe owner) {
        this.owner = owner;
        layouter = new TextLayouter(owner);
    }

    @Override
    public Bitmap render(String[] textArray) {
        // textArray needs at least four entries. Top and Bottom use the recipe's typeface; Right
        // and Left get null from getLabel, and TextLabelDrawer skips null labels.
        List<TextLabel> labels = new ArrayList<>();
        labels.add(layouter.getLabel(owner.typeface, textArray[0], Side.Top));
        labels.add(layouter.getLabel(owner.typeface, textArray[1], Side.Bottom));
        labels.add(layouter.getLabel(null, textArray[2], Side.Right));
        labels.add(layouter.getLabel(null, textArray[3], Side.Left));
        return owner.renderBitmap(new TextLabelDrawer(this, labels));
    }
}
