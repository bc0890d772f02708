// Stand-in for part of the embedded video-ad SDK: a JSON API response.
package com.app.host.base;

import org.json.JSONObject;

public final class ApiResponse {

    private final JSONObject body;

    public ApiResponse(JSONObject body) {
        this.body = body;
    }

    public String getString(String key) {
        return body.optString(key, null);
    }
}
