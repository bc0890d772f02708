/*
 * Shows a zoomable image with crop rectangles drawn over it, and turns touch gestures into moving
 * or resizing the touched rectangle. Each CropArea keeps its own copy of the view's image matrix.
 * translateBy, zoomToPoint and onLayout push the view's changes into those copies and recompute
 * each area's screen rectangle. A touch-down picks the first area whose hitTest reports a handle,
 * and each move drags it by the delta since the last event. Lifting the finger zooms so the area
 * fills about 60% of the view, then recenters the image.
 */
package com.imagepicker.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;

public class CropImageView extends ZoomImageView {

    public CropImageView(Context context) {
        super(context);
    }

    /**
     * Areas are hit-tested and drawn in list order, so the earliest one added wins a touch where
     * areas overlap.
     */
    public ArrayList<CropArea> areas = new ArrayList<CropArea>();
    public CropArea activeArea = null;

    /**
     * Bit mask from CropArea.hitTest naming the grabbed edges, or MOVE; it is read only while
     * activeArea is set.
     */
    public int activeHandle;

    private boolean userInteractionEnabled = true;
    /**
     * Last touch position; ACTION_MOVE subtracts it to get the per-event delta and then overwrites
     * it.
     */
    public float lastX;
    public float lastY;

    /**
     * Finds the shift that brings the area's screen rectangle back inside the view and pans the
     * image by it. A left or top offset takes precedence over a right or bottom overflow. Example:
     * the left edge 15 px past the view's left gives xOffset 15, so everything moves right by 15.
     */
    private void keepInBounds(CropArea area) {
        Rect r = area.cropRect;
        int xOffset = Math.max(0, getLeft() - r.left);
        int xOverflow = Math.min(0, getRight() - r.right);
        int yOffset = Math.max(0, getTop() - r.top);
        int yOverflow = Math.min(0, getBottom() - r.bottom);

        if (xOffset == 0)
            xOffset = xOverflow;
        if (yOffset == 0)
            yOffset = yOverflow;

        if ((xOffset != 0) || (yOffset != 0)) {
            translateAndUpdate(xOffset, yOffset);
        }
    }

    private void zoomToFit(CropArea area) {
        Rect r = area.cropRect;

        float width = r.width();
        float height = r.height();

        // Scale factor that would make the area span 60% of the view on its tighter axis; e.g. a
        // 200 px wide area in a 1000 px view gives xScale 3.
        float xScale = getWidth() / width * .6f;
        float yScale = getHeight() / height * .6f;

        // Relative factors are turned into an absolute zoom by multiplying by the current scale,
        // and the result never drops below 1.
        float scale = Math.max(1, Math.min(xScale, yScale) * getScale());

        // Animates only when the zoom would change by more than 10% of the target.
        if ((Math.abs(scale - getScale()) / scale) > .1) {
            // The area's center is mapped from image to screen coordinates so that the zoom pivots
            // on it.
            float[] c = new float[] { area.imageRect.centerX(), area.imageRect.centerY() };
            this.getImageMatrix().mapPoints(c);
            this.animateZoom(scale, c[0], c[1], 300);
        }

        keepInBounds(area);
    }

    @Override
    protected void translateBy(float dx, float dy) {
        super.translateBy(dx, dy);
        for (int i = 0; i < areas.size(); i++) {
            CropArea a = areas.get(i);
            a.imageMatrix.postTranslate(dx, dy);
            a.updateCropRect();
        }
    }

    @Override
    protected void zoomToPoint(float scale, float x, float y) {
        super.zoomToPoint(scale, x, y);
        for (CropArea a : areas) {
            // Zooming replaces the transform, so the full matrix is copied rather than applying a
            // delta as translateBy does.
            a.imageMatrix.set(getImageMatrix());
            a.updateCropRect();
        }
    }

    public void addArea(CropArea area) {
        areas.add(area);
        invalidate();
    }

    /**
     * Gate for touch handling; it turns false once cropping disables interaction.
     */
    public boolean isUserInteractionEnabled() {
        return userInteractionEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < areas.size(); i++) {
            areas.get(i).draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Areas are re-synced to the new matrix only once a bitmap is loaded.
        if (imageState.getBitmap() != null) {
            for (CropArea area : areas) {
                area.imageMatrix.set(getImageMatrix());
                area.updateCropRect();
                if (area.selected)
                    zoomToFit(area);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isUserInteractionEnabled())
            return false;

        boolean handled = true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < areas.size(); i++) {
                    CropArea a = areas.get(i);
                    int edge = a.hitTest(event.getX(), event.getY());
                    if (edge != CropArea.GROW_NONE) {
                        activeHandle = edge;
                        activeArea = a;
                        lastX = event.getX();
                        lastY = event.getY();
                        activeArea.setMode((edge == CropArea.MOVE) ? DragMode.Move : DragMode.Grow);
                        // Stops at the first area hit, leaving any later overlapping areas
                        // untouched.
                        break;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (activeArea != null) {
                    // The delta is in screen pixels; dragHandle converts it to image coordinates.
                    activeArea.dragHandle(activeHandle, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    keepInBounds(activeArea);
                }
                break;

            case MotionEvent.ACTION_UP: {
                if (activeArea != null) {
                    zoomToFit(activeArea);
                    activeArea.setMode(DragMode.None);
                }
                activeArea = null;
                break;
            }
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Every release recenters the image, whether or not an area was grabbed.
                centerImage(true, true);
                break;
            case MotionEvent.ACTION_MOVE:
                // keep the image centered while it is not zoomed in
                if (getScale() == 1)
                    centerImage(true, true);
                break;
        }
        // Always consumes the event, so the view keeps receiving the move and up events that
        // follow a down.
        return handled;
    }

    public void setUserInteractionEnabled(boolean b) {
        userInteractionEnabled = b;
    }


}
