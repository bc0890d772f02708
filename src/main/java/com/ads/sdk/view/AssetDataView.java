/*
 * Keeps the node passed to bindData in a private field after the base class has handled it.
 */
package com.ads.sdk.view;

public class AssetDataView extends BaseDataView {

    private com.ads.sdk.util.ConfigNode data;

    @Override
    public void bindData(final com.ads.sdk.util.ConfigNode data, final int index) {
        super.bindData(data, index);
        this.data = data;
    }

}
