package com.sdk.app.bitmap;

import android.graphics.Bitmap;

/**
 * A prepared scale; setConfig chooses the output pixel config before build draws it.
 */
public interface ScaleBuilder {
    Bitmap build();

    ScaleBuilder setConfig(Bitmap.Config config);
}
