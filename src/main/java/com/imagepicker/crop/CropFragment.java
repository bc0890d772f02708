/*
 * Hosts the crop screen. It builds a crop view with a button bar, loads the source bitmap from the
 * callback once the activity exists, and places one centered crop area sized from the
 * configuration. Tapping trim cuts the selection out of the source bitmap, clears everything
 * outside the circle for circular crops, and hands the result to the callback; cancel only
 * notifies the callback. Subclasses supply the configuration and the callback, which are fetched
 * again on each use.
 */
package com.imagepicker.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.c.a.resources.LayoutIds;
import com.c.a.resources.ViewIds;

public abstract class CropFragment extends Fragment
{
    private CropImageView cropView;
    private Bitmap sourceBitmap;
    /**
     * Set on the first crop, so repeated taps produce only one result.
     */
    private boolean cropped;
    /**
     * The selected area used for cropping; it stays null unless start finds exactly one area.
     */
    private CropArea cropArea;

    abstract protected CropConfig getConfig();
    abstract protected CropCallback getCallback();

    private void initCropArea(Matrix imageMatrix)
    {
        CropArea cropArea = new CropArea(cropView);

        int w = sourceBitmap.getWidth();
        int h = sourceBitmap.getHeight();
        Rect processingRect = new Rect(0, 0, w, h);

        // Width-to-height ratios between 0.92 and 1.08 count as square. Such images get a
        // selection of 7/8 of the shorter side; e.g. 1000x1000 gives 875.
        boolean roughlySquare = ((((float) w)/h) > 0.92) && ((((float) w)/h) < 1.08);

        int smallestDimension = Math.min(w, h);
        if (roughlySquare) {
            smallestDimension = smallestDimension * 7 / 8;
        }
        int lw = smallestDimension;
        int lh = smallestDimension;

        int outWidth = getOutputWidth();
        int outHeight = getOutputHeight();

        // A nonzero output size shrinks one selection side to match the output ratio; e.g. a
        // shortest side of 800 and output 400x200 give 800x400.
        if (outWidth != 0 && outHeight != 0) {
            if (outWidth > outHeight) {
                lh = smallestDimension * outHeight / outWidth;
            } else {
                lw = smallestDimension * outWidth / outHeight;
            }
        }

        // Centers the selection in the bitmap.
        int x = (w - lw) / 2;
        int y = (h - lh) / 2;

        boolean isCircle = getShape() == CropShape.Circle;
        // Locks the aspect ratio whenever both output sizes are given, whatever their ratio.
        boolean fixedAspect = outWidth != 0 && outHeight != 0;

        // The selection is in bitmap pixels, and the whole bitmap is its limit.
        cropArea.setup(imageMatrix, processingRect, new RectF(x, y, x + lw, y + lh), isCircle, fixedAspect);

        cropView.addArea(cropArea);
    }

    private CropShape getShape() {
        return getConfig().getShape();
    }

    private int getOutputWidth() {
        return getConfig().getOutputWidth();
    }

    private int getOutputHeight() {
        return getConfig().getOutputHeight();
    }

    private void bindViews() {
        View view = getView();
        cropView = (CropImageView) view.findViewById(ViewIds.imagepicker_trim_cropImageView);

        view.findViewById(ViewIds.imagepicker_trim_cancelButton)
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        getCallback().onCancel();
                    }
                });

        view.findViewById(ViewIds.imagepicker_trim_trimButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImage();
            }
        });
    }

    /**
     * Renders the selection at full bitmap resolution into a new ARGB bitmap and passes it to the
     * callback; it runs at most once.
     */
    final void cropImage() {
        if (cropped || cropArea == null) {
            return;
        }
        cropped = true;
        // Freezes the crop view so that the selection cannot change after it is read.
        cropView.setUserInteractionEnabled(false);

        final Rect croppedImageRect = cropArea.getCropRect();
        final int croppedImageWidth = croppedImageRect.width();
        final int croppedImageHeight = croppedImageRect.height();

        Bitmap b = Bitmap.createBitmap(croppedImageWidth, croppedImageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        Rect dstRect = new Rect(0, 0, croppedImageWidth, croppedImageHeight);
        // Copies the region 1:1, because the source and destination rectangles are the same size.
        canvas.drawBitmap(sourceBitmap, croppedImageRect, dstRect, null);

        // Clears the pixels outside a circle centered in the result with a radius of half its
        // width, leaving them transparent in the ARGB_8888 bitmap.
        if (getShape() == CropShape.Circle) {
            Canvas cropCanvas = new Canvas(b);
            Path p = new Path();
            p.addCircle(croppedImageWidth / 2f, croppedImageHeight / 2f, croppedImageWidth / 2f, Path.Direction.CW);
            cropCanvas.clipPath(p, Region.Op.DIFFERENCE);
            cropCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        // The callback gets the source-bitmap rectangle together with the cropped bitmap.
        getCallback().onCropped(b, croppedImageRect);
    }

    /**
     * Needs the views bound and sourceBitmap set, because the crop area is sized from the bitmap.
     */
    private void start() {
        cropView.setImage(sourceBitmap, true);
        initCropArea(cropView.getImageMatrix());
        cropView.invalidate();

        // An area is selected and used for cropping only when exactly one exists.
        if (cropView.areas.size() == 1) {
            cropArea = cropView.areas.get(0);
            cropArea.setSelected(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
        // The bitmap must be fetched before start, which sizes the crop area from it.
        sourceBitmap = getCallback().getSourceBitmap();
        start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is built in code: a full-size, dimmed crop view with the inflated button bar
        // on top.
        RelativeLayout relativeLayout = new RelativeLayout(inflater.getContext());
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        CropImageView cropImageView = new CropImageView(inflater.getContext());
        cropImageView.setBackgroundColor(Color.argb(85, 0, 0, 0));
        // The id lets bindViews find this view again once the activity is created.
        cropImageView.setId(ViewIds.imagepicker_trim_cropImageView);
        relativeLayout.addView(cropImageView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        inflater.inflate(LayoutIds.imagepicker_trim_fragment_buttons, relativeLayout, true);
        return relativeLayout;
    }
}
