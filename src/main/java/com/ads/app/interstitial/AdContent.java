package com.ads.app.interstitial;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * The interface holding the content information of an ad.
 */
public interface AdContent {

    /**
     * Returns the content image of the ad.
     *
     * @return the image of the ad
     */
    Drawable getImage();

    /**
     * Returns user click uri of the ad.
     *
     * @return user click uri of the ad
     */
    Uri getClickUri();

}
