// Stand-in for part of the embedded video-ad SDK: result callback of an ApiRequest.
package com.app.host.view;

import com.app.host.base.ApiResponse;

public interface ApiCallback {

    void onResult(ApiResponse apiResponse, ApiRequest apiRequest);
}
