/*
 * Draws the round close icon into a new square ARGB bitmap sized in dp for the current screen.
 * render creates the canvas and scales it so all drawing happens in a fixed 40 by 40 unit space.
 * It then paints layers in order: background, black disc, white ring and white cross, each later
 * layer over the earlier ones. Canvas, bounds and base paint live in fields set by render, so the
 * draw helpers work only inside a render call.
 */
package com.ads.app.interstitial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;

class CloseIconRenderer {

    private Canvas canvas;
    private RectF bounds;
    private float scale;
    /**
     * Logical edge length of the drawing space; all insets and stroke widths below are in these
     * units.
     */
    private float size = 40F;

    private Paint paint;

    Bitmap render(Context context, int size) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts dp to pixels and truncates, e.g. 80 dp at density 2.0 gives 160 px.
        int actualSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics);

        Bitmap icon = Bitmap.createBitmap(actualSize, actualSize, Config.ARGB_8888);
        icon.setDensity(metrics.densityDpi);

        canvas = new Canvas(icon);

        // Float division: 160 px over 40 units gives a scale of 4, so a 6-unit stroke becomes 24
        // px.
        scale = actualSize / this.size;
        canvas.scale(scale, scale);

        this.bounds = new RectF(0, 0, this.size, this.size);

        // setup
        paint = new Paint();
        paint.setAntiAlias(true);

        // drawing
        drawBackground();
        drawShadow();
        drawRing();
        drawCross();

        // return the result image
        return icon;
    }

    private RectF insetRectUniform(RectF rect, float inset) {
        return insetRect(rect, inset, inset);
    }

    private RectF insetRect(RectF rect, float xInset, float yInset) {
        RectF newRect = new RectF(rect);
        newRect.inset(xInset, yInset);
        return newRect;
    }

    private void drawBackground() {

        Paint fillPaint = new Paint(paint);
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setStyle(Style.FILL);

        canvas.drawRect(bounds, fillPaint);
    }

    private void drawShadow() {

        Paint fillPaint = new Paint(paint);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Style.FILL);

        // The disc spans 0.5 to 39.5 units, nearly the whole icon.
        canvas.drawOval(insetRectUniform(bounds, .5f), fillPaint);
    }

    private void drawRing() {

        Paint strokePaint = new Paint(paint);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setStrokeWidth(2.4f);

        canvas.drawOval(insetRectUniform(bounds, 3f), strokePaint);
    }

    private void drawCross() {

        Paint strokePaint = new Paint(paint);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setStrokeWidth(6f);

        // draw a cross
        RectF r = insetRectUniform(bounds, 12f);
        Path path = new Path();
        path.moveTo(r.left, r.top);
        path.lineTo(r.right, r.bottom);
        path.moveTo(r.right, r.top);
        path.lineTo(r.left, r.bottom);

        canvas.drawPath(path, strokePaint);
    }

}
