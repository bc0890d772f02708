package com.ads.app.interstitial;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Factory for close icon.
 */
class CloseIconFactory {

    /**
     * Creates the close icon.
     *
     * @param context an Activity context
     * @return the close icon image
     */
    static Bitmap create(Context context) {
        // The size is in dp and is converted to pixels by the renderer.
        return new CloseIconRenderer().render(context, 80);

    }
}
