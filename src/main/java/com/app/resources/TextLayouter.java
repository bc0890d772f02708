/*
 * Converts the recipe's two margin sets into whole-pixel caption boxes and keeps its text size,
 * then builds each caption as two StaticLayouts of the box width: a white 3-pixel stroke and a
 * black fill. drawLabel moves the canvas to the label's bounds and draws stroke, then fill, so the
 * fill covers the inner half of the stroke and a white rim remains. Right and Left get no label.
 */
package com.app.resources;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

/**
 * Lays out the top caption in the top margin box and the bottom one in the bottom margin box, and
 * caches one label per side until its text changes.
 */
public class TextLayouter {

    /**
     * One label per side; the font is not part of the key, so a new typeface with the same text
     * reuses the old layouts.
     */
    private Map<Side, TextLabel> layoutCache = new HashMap<>();

    private Rect topBounds;

    private Rect bottomBounds;

    private int textSize;

    private TextLayouter() {}

    public TextLayouter(ImageRecipe recipe) {
        int width = recipe.getWidth();
        int height = recipe.getHeight();
        topBounds = computeBounds(width, height, recipe.getTopMargins());
        bottomBounds = computeBounds(width, height, recipe.getBottomMargins());
        textSize = recipe.getTextSize();
    }

    /**
     * Rounds the inset float rect to whole pixels; the bottom margins on 480x640 give 20,40 to
     * 450,620.
     */
    private Rect computeBounds(int width, int height, Padding padding) {
        RectF rectF = new RectF(0, 0, width, height);
        padding.applyTo(rectF);
        Rect rect = new Rect();
        rectF.round(rect);
        return rect;
    }

    @SuppressWarnings("deprecation")
    private TextLabel createLabel(Typeface font, CharSequence text, Side side) {

        // Null becomes empty so the equals check and StaticLayout get a real value.
        if (text == null) {
            text = "";
        }

        // Each side is laid out in its own margin box, which gives the width and offset.
        Rect box = side == Side.Bottom ? bottomBounds : topBounds;
        int width = box.width();
        int height = box.height();
        int offsetX = box.left;
        int offsetY = box.top;

        TextLabel cachedLabel = layoutCache.get(side);
        TextLabel label;
        if (cachedLabel == null || !cachedLabel.text.equals(text)) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(textSize);
            if (font != null) {
                textPaint.setTypeface(font);
            }
            TextPaint outlinePaint = new TextPaint(textPaint);
            outlinePaint.setColor(Color.WHITE);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(3.0f);

            // Both layouts wrap to the box width with spacing multiplier 1, no extra spacing and
            // no font padding, so their lines match and the stroke lines up with the fill.
            StaticLayout outline = new StaticLayout(text, outlinePaint, width,
                    Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
            StaticLayout layout = new StaticLayout(text, textPaint, width,
                    Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

            // getWidth is the wrap width passed in, so bounds span the whole box.
            int layoutWidth = layout.getWidth();
            int layoutHeight = layout.getHeight();
            Rect bounds;
            switch (side) {
                // Top text starts at the box's top-left; with the top margins, a 75-pixel layout
                // ends up from 12 to 87 after the offset.
                case Top:
                    bounds = new Rect(0, 0, layoutWidth, layoutHeight);
                    break;
                // With the bottom box height of 580, a 75-pixel layout gets 505 to 580, then 545
                // to 620 after the offset.
                case Bottom:
                    // Places the text at the foot of the box.
                    bounds = new Rect(0, height - layoutHeight, layoutWidth, height);
                    break;
                default:
                    // Only Right and Left reach here, and getLabel already filters them out.
                    return null;
            }
            label = new TextLabel();
            label.side = side;
            label.text = text;
            label.textLayout = layout;
            label.outlineLayout = outline;
            label.bounds = bounds;
            // Offset after the label holds bounds, moving that same Rect into canvas coordinates.
            bounds.offset(offsetX, offsetY);
            layoutCache.put(side, label);
        } else {
            label = cachedLabel;
        }
        return label;
    }

    public TextLabel getLabel(Typeface font, CharSequence text, Side side) {
        if (side == Side.Top || side == Side.Bottom) {
            return createLabel(font, text, side);
        } else {
            return null;
        }
    }

    /**
     * Other sides are ignored. save and restore keep the translation from carrying over to the
     * next label; no clip is set, so text taller than the box is drawn past it.
     */
    public void drawLabel(Canvas canvas, TextLabel label) {
        if (label.isTopOrBottom()) {
            canvas.save();
            Rect bounds = label.bounds;
            canvas.translate(bounds.left, bounds.top);
            label.outlineLayout.draw(canvas);
            label.textLayout.draw(canvas);
            canvas.restore();
        }
    }
}
