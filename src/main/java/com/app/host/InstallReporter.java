/*
 * Install listener that first runs pending network tasks, then sends an authenticated install
 * request carrying the install parameters and a status field. Its callback acts only when the
 * overlay renderer is enabled for the context. It then compares the latest version reported in the
 * response with a version string built into the code and logs a warning when they differ.
 */
package com.app.host;

import android.text.TextUtils;

import com.app.host.base.ApiResponse;
import com.app.host.base.OverlayTextRenderer;
import com.app.host.base.ParamFactory;
import com.app.host.base.RequestParam;
import com.app.host.base.StatusKeys;
import com.app.host.view.ApiCallback;
import com.app.host.view.ApiRequest;
import com.app.host.view.NetworkTasks;

import java.util.Locale;

final class InstallReporter
        implements InstallListener {

    InstallReporter() {}

    @Override
    public void onInstall() {
        NetworkTasks.runPending();

        ApiRequest apiRequest = new ApiRequest("api/install");
        apiRequest.setInstallInfo(SessionManager.getInstallParams());
        apiRequest.setAuthenticated(true);
        apiRequest.setParams(new RequestParam[]{
                ParamFactory.create("status", StatusKeys.INSTALL_STATUS)
        });
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onResult(ApiResponse apiResponse, ApiRequest apiRequest) {
                if ( OverlayTextRenderer.isEnabled(SdkState.getContext()) ) {

                    // An empty or null value counts as no report, so TextUtils.isEmpty below skips
                    // the warning.
                    String latestVersion = apiResponse.getString("latest-sdk-version");

                    // This is a plain string equality check, not an ordering: a value equal to the
                    // built-in string logs nothing, while any other non-empty value logs the
                    // warning, even an older one.
                    if ( !TextUtils.isEmpty(latestVersion) && !latestVersion.equals("5.5.0") ) {

                        LogUtil.warn(
                                String.format(
                                        Locale.US,
                                        "Chartboost SDK is not up to date. (Current: %s, Latest: %s)\n Download latest SDK at:\n\thttps://www.chartboost.com/support/sdk_download/?os=ios",
                                        "5.5.0", latestVersion
                                )
                        );
                    }
                }
            }
        });
        apiRequest.execute();
    }
}
