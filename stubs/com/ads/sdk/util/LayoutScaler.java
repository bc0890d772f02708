// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.util;

public final class LayoutScaler {

    public float getScale() {
        return 1f;
    }
}
