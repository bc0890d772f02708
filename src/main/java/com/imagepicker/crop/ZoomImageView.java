/*
 * Shows a bitmap through two matrices combined: a base matrix that fits the possibly rotated
 * bitmap into the view, and a supplementary matrix that holds the user's zoom and pan on top of
 * it. Every change recombines them in getImageViewMatrix and passes the product to setImageMatrix.
 * An image set before the first layout is parked as a runnable and replayed from onLayout.
 * onLayout also refits the base matrix whenever the view size changes. Replaced bitmaps go to an
 * optional BitmapRecycler.
 */
package com.imagepicker.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

public abstract class ZoomImageView extends ImageView {
    /**
     * Fit-to-view transform, rebuilt only by computeFitMatrix or reset when the bitmap is null;
     * zooming and panning never touch it.
     */
    protected Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after baseMatrix; its x-scale entry is what getScale reports.
     */
    protected Matrix suppMatrix = new Matrix();
    /**
     * Reused as the return value of getImageViewMatrix, so a matrix returned earlier is
     * overwritten by the next call.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array shared by every getMatrixValueAt call.
     */
    private final float[] matrixValues = new float[9];
    protected final RotatedBitmap imageState = new RotatedBitmap(null);
    /**
     * Stays at -1 until onLayout records the size; getMaxZoom divides by these values.
     */
    int viewWidth = -1;
    int viewHeight = -1;
    protected Handler handler = new Handler();
    float maxScale;
    /**
     * Keeps only the latest request made before layout; a newer one replaces it.
     */
    private Runnable pendingSetImage = null;
    private BitmapRecycler recycler;

    public ZoomImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Calls the superclass setter so the overriding setImageBitmap is not re-entered. The previous
     * bitmap goes to the recycler only after the view has switched away from it. It is never
     * recycled when the same bitmap is set again.
     */
    private void applyBitmap(Bitmap bitmap, int rotation) {
        super.setImageBitmap(bitmap);
        Drawable d = getDrawable();
        if (d != null) {
            d.setDither(true);
        }
        Bitmap old = imageState.getBitmap();
        imageState.setBitmap(bitmap);
        imageState.setRotation(rotation);
        if (old != null && old != bitmap && recycler != null) {
            recycler.recycle(old);
        }
    }

    // Fits the rotated bitmap into the view, centred and scaled up at most 2x.
    private void computeFitMatrix(RotatedBitmap bm, Matrix targetMatrix) {
        float viewW = getWidth();
        float viewH = getHeight();
        float vw = bm.getDisplayWidth();
        float vh = bm.getDisplayHeight();

        targetMatrix.reset();
        // Takes the smaller axis ratio, each capped at 2. A 400x300 display size in a 1000x800
        // view gives min(2.5, 2) and min(2.67, 2), so 2. The translation then centres the 800x600
        // result with 100 px of margin on each side.
        final float scale = Math.min(Math.min(viewW / vw, 2.0f), Math.min(viewH / vh, 2.0f));
        // Rotation comes first so that scaling and centring act on the already rotated,
        // display-sized image.
        targetMatrix.postConcat(bm.getRotationMatrix());
        targetMatrix.postScale(scale, scale);
        targetMatrix.postTranslate((viewW - (vw * scale)) / 2F, (viewH - (vh * scale)) / 2F);
    }

    protected float getMatrixValue(Matrix matrix) {
        return getMatrixValueAt(matrix, 0);
    }

    /**
     * The index follows the row-major order of Matrix.getValues; index 0 is the x scale.
     */
    protected float getMatrixValueAt(Matrix matrix, int index) {
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    protected void zoomTo(float scale) {
        float width = getWidth();
        float height = getHeight();
        zoomToPoint(scale, width / 2F, height / 2F);
    }

    protected void translateBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
    }

    protected void zoomToPoint(float scale, float pointX, float pointY) {
        // Requests above maxScale are clamped to it.
        if (scale > maxScale) {
            scale = maxScale;
        }

        final float oldScale = getScale();
        // Scaling is relative: going from 1 to 3 posts a factor of 3 about the point, which keeps
        // that point fixed on screen.
        final float deltaScale = scale / oldScale;

        suppMatrix.postScale(deltaScale, deltaScale, pointX, pointY);
        setImageMatrix(getImageViewMatrix());
        // Recentring afterwards pulls the image back if the zoom left a gap at an edge.
        centerImage(true, true);
    }

    protected void animateZoom(final float scale, final float pointX, final float pointY, final float duration) {
        // Linear ramp: going from scale 1 to 3 over 200 ms gives 0.01 per ms, so the target at 50
        // ms is 1.5.
        final float incrementPerMs = (scale - getScale()) / duration;
        final float oldScale = getScale();
        final long startTime = System.currentTimeMillis();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Clamping elapsed time to the duration makes the last frame land exactly on the
                // requested scale and ends the reposting.
                float currentMs = Math.min(duration, now - startTime);
                float target = oldScale + (incrementPerMs * currentMs);
                zoomToPoint(target, pointX, pointY);

                if (currentMs < duration) {
                    handler.post(this);
                }
            }
        });
    }

    public void setImage(Bitmap bitmap, boolean resetSupp) {
        setImageState(new RotatedBitmap(bitmap), resetSupp);
    }

    public void setImageState(final RotatedBitmap imageState, final boolean resetSupp) {
        // Not laid out yet: retry from onLayout
        if (getWidth() <= 0) {
            pendingSetImage = new Runnable() {
                @Override
                public void run() {
                    setImageState(imageState, resetSupp);
                }
            };
            return;
        }

        // baseMatrix is built from the incoming state before applyBitmap copies its bitmap and
        // rotation into the field.
        if (imageState.getBitmap() != null) {
            computeFitMatrix(imageState, baseMatrix);
            applyBitmap(imageState.getBitmap(), imageState.getRotation());
        } else {
            baseMatrix.reset();
            // Routes through applyBitmap, so the old bitmap is cleared from imageState and handed
            // to the recycler.
            setImageBitmap(null);
        }

        // With resetSupp false, the current zoom and pan carry over to the new image.
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        // Recomputed because the limit depends on the new bitmap's size.
        maxScale = getMaxZoom();
    }

    public void centerImage(boolean horizontal, boolean vertical) {
        if (imageState.getBitmap() == null) {
            return;
        }
        float deltaX = 0f, deltaY = 0f;
        Matrix imageViewMatrix = getImageViewMatrix();

        // Maps the bitmap bounds through the combined matrix. An axis smaller than the view is
        // centred. A larger axis is shifted only to close a gap at an edge. Example: an image 1200
        // px wide in a 1000 px view, with its left edge at 50, is shifted by -50.
        RectF rect = new RectF(0, 0, imageState.getBitmap().getWidth(), imageState.getBitmap().getHeight());
        imageViewMatrix.mapRect(rect);

        float height = rect.height();
        float width = rect.width();

        if (vertical) {
            int viewHeight = getHeight();
            if (height < viewHeight) {
                deltaY = ((viewHeight - height) / 2) - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = getHeight() - rect.bottom;
            }
        }

        if (horizontal) {
            int viewWidth = getWidth();
            if (width < viewWidth) {
                deltaX = ((viewWidth - width) / 2) - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }

        translateBy(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Allows zooming to 4 times the larger ratio of displayed bitmap size to view size. A 4000 px
     * wide image in a 1000 px wide view gives 16. With no bitmap, the limit is 1.
     */
    protected float getMaxZoom() {
        if (imageState.getBitmap() == null) {
            return 1f;
        }

        float fw = (float) imageState.getDisplayWidth() / (float) viewWidth;
        float fh = (float) imageState.getDisplayHeight() / (float) viewHeight;

        return Math.max(fw, fh) * 4;
    }

    protected void translateAndUpdate(float deltaX, float deltaY) {
        translateBy(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * The base matrix goes first and the supplementary one second, so zoom and pan act in view
     * coordinates.
     */
    protected Matrix getImageViewMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public float getScale() {
        return getMatrixValue(suppMatrix);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back while zoomed in returns to scale 1 and consumes the key instead of passing it on.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (getScale() > 1f)) {
            zoomTo(1.0f);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = right - left;
        viewHeight = bottom - top;

        // The pending request is cleared before it runs, so it is not replayed. It runs now that
        // getWidth is positive.
        if (pendingSetImage != null) {
            Runnable r = pendingSetImage;
            pendingSetImage = null;
            r.run();
        }

        // Refits to the new size but keeps the user's zoom and pan.
        if (imageState.getBitmap() != null) {
            computeFitMatrix(imageState, baseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        applyBitmap(bitmap, 0);
    }

    public void setRecycler(BitmapRecycler recycler) {
        this.recycler = recycler;
    }
}
