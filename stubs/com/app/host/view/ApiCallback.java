// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host.view;

import com.app.host.base.ApiResponse;

public interface ApiCallback {

    void onResult(ApiResponse apiResponse, ApiRequest apiRequest);
}
