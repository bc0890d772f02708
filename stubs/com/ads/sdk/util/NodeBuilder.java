// Stand-in for part of the embedded video-ad SDK: builds a ConfigNode from key/value entries.
package com.ads.sdk.util;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NodeBuilder {

    public static final class Entry {
        final String key;
        final Object value;

        Entry(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    private NodeBuilder() {}

    public static Entry entry(String key, Object value) {
        return new Entry(key, value);
    }

    public static ConfigNode build(Entry... entries) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for ( Entry entry : entries ) {
            map.put(entry.key, entry.value);
        }
        return new ConfigNode(new JSONObject(map));
    }
}
