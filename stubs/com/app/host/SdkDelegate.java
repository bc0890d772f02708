// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host;

import com.app.host.model.ImpressionError;

public interface SdkDelegate {

    void didFailToLoadMoreApps(String location, ImpressionError error);

    void didFailToLoadRewardedVideo(String location, ImpressionError error);

    void didFailToLoadInterstitial(String location, ImpressionError error);
}
