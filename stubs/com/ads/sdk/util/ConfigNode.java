// Stand-in for part of the embedded video-ad SDK: a read-only view of one node of its JSON ad config.
package com.ads.sdk.util;

import org.json.JSONObject;

public final class ConfigNode {

    private final Object value;

    public ConfigNode(Object value) {
        this.value = value;
    }

    public ConfigNode get(String key) {
        return new ConfigNode(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    public boolean exists() {
        return value != null && value != JSONObject.NULL;
    }

    public String getString(String key) {
        Object child = get(key).value;
        return child instanceof String ? (String) child : null;
    }
}
