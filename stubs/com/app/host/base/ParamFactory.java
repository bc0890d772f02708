// Stand-in for part of the embedded video-ad SDK: builds RequestParams.
package com.app.host.base;

public final class ParamFactory {

    private ParamFactory() {}

    public static RequestParam create(String name, Object value) {
        return new RequestParam(name, value);
    }
}
