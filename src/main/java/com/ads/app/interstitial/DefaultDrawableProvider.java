/*
 * Supplies the close button drawable that Interstitial.show uses when the ad has none of its own.
 */
package com.ads.app.interstitial;

import android.graphics.drawable.Drawable;

public interface DefaultDrawableProvider {

    Drawable getDefaultDrawable();

}
