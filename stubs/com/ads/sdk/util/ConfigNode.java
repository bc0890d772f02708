// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.util;

public final class ConfigNode {

    public ConfigNode get(String key) {
        return this;
    }

    public boolean exists() {
        return false;
    }

    public String getString(String key) {
        return null;
    }
}
