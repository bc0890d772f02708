// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host.view;

import com.app.host.base.RequestParam;

import java.util.Map;

public final class ApiRequest {

    public ApiRequest(String path) {
    }

    public void setInstallInfo(Map<String, Object> installInfo) {
    }

    public void setAuthenticated(boolean authenticated) {
    }

    public void setParams(RequestParam[] params) {
    }

    public void setCallback(ApiCallback callback) {
    }

    public void execute() {
    }
}
