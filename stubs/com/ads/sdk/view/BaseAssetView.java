// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.view;

import android.content.Context;

import com.ads.sdk.util.ConfigNode;

public abstract class BaseAssetView {

    public Context getContext() {
        return null;
    }

    public abstract int getPreferredHeight();

    public abstract void bindAsset(ConfigNode data, int index);
}
