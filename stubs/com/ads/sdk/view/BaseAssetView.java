// Stand-in for part of the embedded video-ad SDK: base of the list-row asset binders.
package com.ads.sdk.view;

import android.content.Context;

import com.ads.sdk.util.ConfigNode;

public abstract class BaseAssetView {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract int getPreferredHeight();

    public abstract void bindAsset(ConfigNode data, int index);
}
