/*
 * Loads an asset image into an image view, choosing the portrait or landscape entry by the current
 * screen orientation. The load carries the item index in a Bundle. The preferred height is 110 dp
 * converted to pixels.
 */
package com.ads.sdk.view;

import android.os.Bundle;
import android.widget.ImageView;

public class AssetItemView extends BaseAssetView {

    private ImageView imageView;

    @Override
    public int getPreferredHeight() {
        return com.ads.sdk.util.Util.dpToPx(110, this.getContext());
    }

    @Override
    public void bindAsset(final com.ads.sdk.util.ConfigNode data, final int index) {
    	boolean portrait = com.ads.sdk.util.Util.getScreen().isPortrait();
        com.ads.sdk.util.ConfigNode image = data.get("assets").get(portrait ? "portrait" : "landscape");
        if ( image.exists() ) {
        	Bundle bundle = new Bundle();
        	bundle.putInt("index", index);
        	// An empty checksum is used when the node has none, so the loader never receives null
        	// for it.
        	String checksum = image.getString("checksum") != null && !image.getString("checksum").isEmpty() ? image.getString("checksum") : "";
        	ImageLoader.getInstance().load(image.getString("url"), checksum, null, imageView, bundle);
        }
    }

}
