// Stand-in for part of the embedded video-ad SDK: an API request being configured (it is never sent here).
package com.app.host.view;

import com.app.host.base.RequestParam;

import java.util.Map;

public final class ApiRequest {

    private final String path;
    private Map<String, Object> installInfo;
    private boolean authenticated;
    private RequestParam[] params;
    private ApiCallback callback;

    public ApiRequest(String path) {
        this.path = path;
    }

    public void setInstallInfo(Map<String, Object> installInfo) {
        this.installInfo = installInfo;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setParams(RequestParam[] params) {
        this.params = params;
    }

    public void setCallback(ApiCallback callback) {
        this.callback = callback;
    }
}
