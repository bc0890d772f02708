/*
 * Static entry points for scaling a bitmap. Each overload builds a ScaleOperation, may set its
 * pixel config, and renders the result into a newly created bitmap, with ARGB_8888 as the default
 * config.
 */
package com.sdk.app.bitmap;

import android.graphics.Bitmap;

public class BitmapScaler {
    public static Bitmap scale(Bitmap source, int w, int h, ScaleMode mode) {
        return scale(source, w, h, mode, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap scale(Bitmap source, int w, int h, ScaleMode mode, Bitmap.Config config) {
        return createOperation(source, w, h, mode).setConfig(config).build();
    }

    public static ScaleBuilder createOperation(Bitmap source, int w, int h, ScaleMode mode) {
        return new ScaleOperation(source, w, h, mode);
    }
}
