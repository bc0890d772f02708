// Stand-in for part of the embedded video-ad SDK: the factor between design pixels and screen pixels.
package com.ads.sdk.util;

public final class LayoutScaler {

    private final float scale;

    public LayoutScaler(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }
}
