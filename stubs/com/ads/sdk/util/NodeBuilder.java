// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.util;

public final class NodeBuilder {

    public static final class Entry {
    }

    public static Entry entry(String key, Object value) {
        return null;
    }

    public static ConfigNode build(Entry... entries) {
        return null;
    }
}
