// Stand-in for part of the embedded video-ad SDK: base of the list-row data binders.
package com.ads.sdk.view;

import com.ads.sdk.util.ConfigNode;

public class BaseDataView {

    protected int index;

    public void bindData(ConfigNode data, int index) {
        this.index = index;
    }
}
