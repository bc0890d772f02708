package com.sdk.app.bitmap;

/**
 * How BitmapScaler fits a source into the target size; see ScaleOperation.render.
 */
public enum ScaleMode {
    Fill,
    AspectFill,
    AspectFit
}
