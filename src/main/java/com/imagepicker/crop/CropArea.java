/*
 * Models one crop selection: its rectangle in image coordinates, the image-to-screen matrix and
 * the bounds it must stay within, along with drawing of the shaded overlay, border and handles.
 * setup must run first, since it creates the matrix, rectangles and handle drawables. Touch input
 * arrives through hitTest, which returns edge bits or MOVE, and dragHandle, which converts screen
 * deltas to image space and routes them to moveBy or resizeBy. Both clamp imageRect to limitRect
 * and refresh the cached screen cropRect that draw uses.
 */
package com.imagepicker.crop;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.FloatMath;
import android.view.View;

import com.c.a.resources.DrawableIds;

public class CropArea
{
    /**
     * Smallest width in image pixels that resizeBy allows; with a fixed aspect the minimum height
     * follows from it.
     */
    private static final int MIN_SIZE = 25;
    /**
     * Margin added around the dirty region in moveBy so that the border stroke and handles are
     * repainted too.
     */
    private static final int OUTSIDE_THICKNESS = 10;

    View view;

    public CropArea(View aView)
    {
        view = aView;
    }

    /**
     * Private copy of the view's image matrix; the view re-syncs it on pan, zoom and layout.
     */
    Matrix imageMatrix;
    RectF imageRect; // In image coordinates
    /**
     * Bounds of the whole image in image coordinates; imageRect is clamped inside them.
     */
    private RectF limitRect;
    private DragMode mode = DragMode.None;
    /**
     * Width over height of the initial selection, kept by resizeBy when fixedAspect is set.
     */
    private float aspectRatio;
    private boolean fixedAspect = false;
    boolean selected;
    /**
     * Screen rectangle derived from imageRect through the matrix; it must be recomputed after
     * either of them changes.
     */
    Rect cropRect;
    boolean hidden;
    private boolean circle = false;

    private final Paint insideOverlay = new Paint();
    private final Paint outsideOverlay = new Paint();
    private final Paint borderPaint = new Paint();
    private Drawable horizontalHandle;
    private Drawable verticalHandle;
    private Drawable diagonalHandle;

    private void loadHandles() {
        Resources r = view.getResources();
        horizontalHandle = r.getDrawable(DrawableIds.imagepicker_resizer_horizontal);
        verticalHandle = r.getDrawable(DrawableIds.imagepicker_resizer_vertical);
        diagonalHandle = r.getDrawable(DrawableIds.imagepicker_resizer_diagonal);
    }

    /**
     * Maps imageRect through imageMatrix and rounds each edge to whole screen pixels.
     */
    private Rect computeCropRect()
    {
        RectF r = new RectF(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom);
        imageMatrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /**
     * Returns GROW_* edge bits, MOVE for a touch inside the area, or GROW_NONE for a miss.
     */
    public int hitTest(float x, float y)
    {
        Rect r = computeCropRect();
        if (circle) {
            float dx = x - r.centerX();
            float dy = y - r.centerY();
            int radius = (int) FloatMath.sqrt(dx * dx + dy * dy);
            int desired_radius = cropRect.width() / 2;

            float HIT_THICKNESS = 20;
            // A touch within 20 px of the circle's rim grabs it, and the dominant axis of the
            // offset from the center picks the edge; e.g. dx 5 and dy -60 return GROW_TOP_EDGE.
            if ((Math.abs(radius - desired_radius) <= HIT_THICKNESS)) {
                // In the band
                if (Math.abs(dy) > Math.abs(dx)) {
                    return (dy < 0) ? GROW_TOP_EDGE : GROW_BOTTOM_EDGE;
                } else {
                    return (dx < 0) ? GROW_LEFT_EDGE : GROW_RIGHT_EDGE;
                }
            } else if (radius < desired_radius)
                return MOVE;
            else
                return GROW_NONE;
        } else {
            float HIT_THICKNESS = 20;
            // The edge bands reach 20 px past the corners, so a touch near a corner sets two edge
            // bits, which are ORed onto GROW_NONE: top-left gives 1|2|8 = 11.
            boolean hit_vertical = (y >= (r.top - HIT_THICKNESS)) && (y < r.bottom + HIT_THICKNESS);
            boolean hit_horizontal = (x >= (r.left - HIT_THICKNESS)) && (x < r.right + HIT_THICKNESS);

            int edge = GROW_NONE;
            edge |= (Math.abs(r.left - x) < HIT_THICKNESS && hit_vertical) ? GROW_LEFT_EDGE : 0;
            edge |= (Math.abs(r.right - x) < HIT_THICKNESS && hit_vertical) ? GROW_RIGHT_EDGE : 0;
            edge |= (Math.abs(r.top - y) < HIT_THICKNESS && hit_horizontal) ? GROW_TOP_EDGE : 0;
            edge |= (Math.abs(r.bottom - y) < HIT_THICKNESS && hit_horizontal) ? GROW_BOTTOM_EDGE : 0;

            // Only a touch inside the rectangle and away from every edge becomes a move.
            boolean in_rect = (edge == GROW_NONE) && r.contains((int) x, (int) y);
            if (in_rect)
                edge = MOVE;

            return edge;
        }
    }

    void dragHandle(int edge, float dx, float dy)
    {
        Rect r = computeCropRect();
        if (edge == GROW_NONE) {
            // Do nothing
        } else if (edge == MOVE) {
            // Screen deltas are scaled by image size over screen size; e.g. at 2x zoom a 10 px
            // drag moves the area 5 image pixels.
            moveBy(dx * (imageRect.width() / r.width()), dy * (imageRect.height() / r.height()));
        } else {
            // Drops the drag component that the grabbed edges cannot change, so dragging a left
            // handle vertically does nothing.
            if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
                dx = 0;
            }

            if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
                dy = 0;
            }

            // Dragging the left or top edge outward gives a negative delta, so its sign is flipped
            // below; resizeBy then grows both opposite sides by the same amount.
            float xDelta = dx * (imageRect.width() / r.width());
            float yDelta = dy * (imageRect.height() / r.height());

            // Convert to image space before sending to resizeBy()
            resizeBy(
                    ((GROW_LEFT_EDGE & edge) != 0) ? -1 * xDelta : ((GROW_RIGHT_EDGE & edge) != 0) ? xDelta : 0,
                    ((GROW_TOP_EDGE & edge) != 0) ? -1 * yDelta : ((GROW_BOTTOM_EDGE & edge) != 0) ? yDelta : 0);
        }
    }

    /**
     * Grows or shrinks imageRect by dx on each horizontal side and dy on each vertical side,
     * keeping the center until clamping shifts it.
     */
    void resizeBy(float dx, float dy)
    {
        // With a fixed aspect the horizontal delta drives the vertical one; e.g. aspect 2 and dx
        // 10 give dy 5.
        if (fixedAspect) {
            if (dx != 0) {
                dy = dx / aspectRatio;
            } else if (dy != 0) {
                dx = dy * aspectRatio;
            }
        }

        RectF r = new RectF(imageRect);

        // Don't let the cropRect grow too large
        if (dx > 0 && (r.width() + 2 * dx) > limitRect.width()) {
            dx = (limitRect.width() - r.width()) / 2;
            if (fixedAspect)
                dy = dx / aspectRatio;
        }

        if (dy > 0 && (r.height() + 2 * dy) > limitRect.height()) {
            dy = (limitRect.height() - r.height()) / 2;
            if (fixedAspect)
                dx = dy * aspectRatio;
        }

        // A negative inset expands the rectangle by dx and dy on each side.
        r.inset(-dx, -dy);

        // Pads back up to MIN_SIZE when a shrink went too far, splitting the correction over both
        // sides.
        if (r.width() < MIN_SIZE) {
            float adjustment = (MIN_SIZE - r.width()) / 2;
            r.inset(-adjustment, 0);
        }

        // With a fixed aspect the minimum height is MIN_SIZE over the ratio, e.g. 12.5 for a ratio
        // of 2.
        float aspectSize = fixedAspect ? MIN_SIZE / aspectRatio : MIN_SIZE;
        if (r.height() < aspectSize) {
            float adjustment = (aspectSize - r.height()) / 2;
            r.inset(0, -adjustment);
        }

        // When growth pushed an edge past the image, the rectangle is slid back inside rather than
        // shrunk.
        if (r.left < limitRect.left) {
            r.offset(limitRect.left - r.left, 0);
        } else if (r.right > limitRect.right) {
            r.offset(-(r.right - limitRect.right), 0);
        }
        if (r.top < limitRect.top) {
            r.offset(0, limitRect.top - r.top);
        } else if (r.bottom > limitRect.bottom) {
            r.offset(0, -(r.bottom - limitRect.bottom));
        }

        imageRect.set(r);
        cropRect = computeCropRect();
        view.invalidate();
    }

    /**
     * Each flag is a distinct bit so edges combine; GROW_NONE is a bit of its own, not zero.
     */
    static final int GROW_NONE = 1 << 0;
    static final int GROW_LEFT_EDGE = 1 << 1;
    static final int GROW_RIGHT_EDGE = 1 << 2;
    static final int GROW_TOP_EDGE = 1 << 3;
    static final int GROW_BOTTOM_EDGE = 1 << 4;
    static final int MOVE = 1 << 5;

    /**
     * An unselected area gets only a black outline. A selected one shades everything outside its
     * rectangle or circle, strokes the border, and draws handles while growing.
     */
    protected void draw(Canvas canvas)
    {
        if (hidden) return;

        canvas.save();

        Path path = new Path();
        if (!isSelected()) {
            borderPaint.setColor(0xff000000);
            canvas.drawRect(cropRect, borderPaint);
        } else {
            Rect viewDrawingRect = new Rect();
            view.getDrawingRect(viewDrawingRect);

            if (circle) {
                float width = cropRect.width();
                float height = cropRect.height();

                path.addCircle(cropRect.left + width / 2, cropRect.top + height / 2, width / 2, Path.Direction.CW);
                borderPaint.setColor(0xffef04d6);
            } else {
                path.addRect(new RectF(cropRect), Path.Direction.CW);
                borderPaint.setColor(0xffff8a00);
            }

            // Clipping to everything except the crop path makes the full-view fill shade only the
            // outside.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(viewDrawingRect, isSelected() ? insideOverlay : outsideOverlay);

            // The clip is restored before stroking so the border is not cut away.
            canvas.restore();
            canvas.drawPath(path, borderPaint);

            if (mode == DragMode.Grow) {

                if (circle) {
                    int i_width = diagonalHandle.getIntrinsicWidth();
                    int i_height = diagonalHandle.getIntrinsicHeight();
                    // Places the diagonal handle on the rim at 45 degrees toward the upper right;
                    // cos(pi/4) times the radius gives both offsets, e.g. about 71 px for a 100 px
                    // radius.
                    int d_w = (int) Math.round(Math.cos(Math.PI / 4) * (cropRect.width() / 2.0));
                    int x = cropRect.left + (cropRect.width() / 2) + d_w - i_width / 2;
                    int y = cropRect.top + (cropRect.height() / 2) - d_w - i_height / 2;

                    diagonalHandle.setBounds(x, y, x + diagonalHandle.getIntrinsicWidth(), y + diagonalHandle.getIntrinsicHeight());
                    diagonalHandle.draw(canvas);
                } else {
                    int left = cropRect.left + 1;
                    int right = cropRect.right + 1;
                    int top = cropRect.top + 4;
                    int bottom = cropRect.bottom + 3;

                    int hWidth = horizontalHandle.getIntrinsicWidth() / 2;
                    int hHeight = horizontalHandle.getIntrinsicHeight() / 2;
                    int vWidth = verticalHandle.getIntrinsicWidth() / 2;
                    int vHeight = verticalHandle.getIntrinsicHeight() / 2;

                    int xMiddle = cropRect.left + (cropRect.right - cropRect.left) / 2;
                    int yMiddle = cropRect.top + (cropRect.bottom - cropRect.top) / 2;

                    // Horizontal handles sit at the vertical middle of the left and right edges,
                    // and vertical handles at the horizontal middle of the top and bottom, each
                    // nudged by a few pixels.
                    horizontalHandle.setBounds(left - hWidth, yMiddle - hHeight, left + hWidth, yMiddle
                            + hHeight);
                    horizontalHandle.draw(canvas);
                    horizontalHandle.setBounds(right - hWidth, yMiddle - hHeight, right + hWidth, yMiddle
                            + hHeight);
                    horizontalHandle.draw(canvas);
                    verticalHandle.setBounds(xMiddle - vWidth, top - vHeight, xMiddle + vWidth, top
                            + vHeight);
                    verticalHandle.draw(canvas);
                    verticalHandle.setBounds(xMiddle - vWidth, bottom - vHeight, xMiddle + vWidth,
                            bottom + vHeight);
                    verticalHandle.draw(canvas);
                }
            }
        }
    }

    /**
     * imageRect here is the image bounds, stored as limitRect; rect is the initial selection, held
     * by reference as the area's imageRect.
     */
    public void setup(Matrix imageMatrix, Rect imageRect, RectF rect, boolean circleCrop, boolean fixedAspectRatio)
    {
        this.circle = circleCrop;
        // Circle crops always lock the aspect ratio.
        if (circle)
            fixedAspectRatio = true;

        // The matrix is copied, so the view's later changes reach the area only through explicit
        // re-syncing.
        this.imageMatrix = new Matrix(imageMatrix);

        this.imageRect = rect;
        this.limitRect = new RectF(imageRect);
        this.fixedAspect = fixedAspectRatio;

        // The ratio comes from the initial selection, so a fixed-aspect area keeps that
        // selection's shape.
        this.aspectRatio = this.imageRect.width() / this.imageRect.height();

        this.cropRect = computeCropRect();

        // Translucent grey wash drawn around the crop area
        insideOverlay.setARGB(125, 50, 50, 50);
        outsideOverlay.setARGB(125, 50, 50, 50);

        // Paint object used to draw the border around the crop area.
        borderPaint.setStrokeWidth(3);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        this.mode = DragMode.None;

        loadHandles();
    }

    /**
     * Redraws only on an actual change, since the mode decides whether handles are drawn.
     */
    public void setMode(DragMode mode)
    {
        if (mode != this.mode) {
            this.mode = mode;
            view.invalidate();
        }
    }

    public void setSelected(boolean b)
    {
        selected = b;
    }

    public boolean isSelected()
    {
        return selected;
    }

    /**
     * The selection in image pixels with each edge truncated; cropImage cuts the bitmap with it.
     */
    public Rect getCropRect()
    {
        return new Rect((int) imageRect.left, (int) imageRect.top,
                (int) imageRect.right, (int) imageRect.bottom);
    }

    /**
     * Shifts in image coordinates, pulls back any overshoot past each limit edge, and repaints
     * only the union of the old and new screen rectangles.
     */
    void moveBy(float dx, float dy)
    {
        Rect invalRect = new Rect(cropRect);

        imageRect.offset(dx, dy);
        // Example: a left edge 5 px before the limit's left gives an offset of +5.
        imageRect.offset(Math.max(0, limitRect.left - imageRect.left),
                Math.max(0, limitRect.top - imageRect.top));

        imageRect.offset(Math.min(0, limitRect.right - imageRect.right),
                Math.min(0, limitRect.bottom - imageRect.bottom));

        cropRect = computeCropRect();
        invalRect.union(cropRect);
        invalRect.inset(-OUTSIDE_THICKNESS, -OUTSIDE_THICKNESS);
        view.invalidate(invalRect);
    }

    /**
     * The view calls this after its matrix changes so that cropRect matches the new transform.
     */
    public void updateCropRect()
    {
        cropRect = computeCropRect();
    }
}
