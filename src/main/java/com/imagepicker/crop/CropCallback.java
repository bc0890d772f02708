/*
 * Supplies the bitmap to crop and receives either a cancel or the cropped result.
 */
package com.imagepicker.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface CropCallback {

    Bitmap getSourceBitmap();

    void onCancel();

    void onCropped(Bitmap b, Rect croppedImageRect);
}
