/*
 * Receives bitmaps that ZoomImageView has replaced; the implementer decides how to release them.
 */
package com.imagepicker.crop;

import android.graphics.Bitmap;

public interface BitmapRecycler {
    void recycle(Bitmap bitmap);
}
