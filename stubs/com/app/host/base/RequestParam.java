// Stand-in for part of the embedded video-ad SDK: one name/value request parameter.
package com.app.host.base;

public final class RequestParam {

    public final String name;
    public final Object value;

    RequestParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
