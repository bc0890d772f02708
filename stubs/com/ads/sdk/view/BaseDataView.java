// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.view;

import com.ads.sdk.util.ConfigNode;

public class BaseDataView {

    public void bindData(ConfigNode data, int index) {
    }
}
