package com.ads.app.interstitial;

/**
 * The mode of display options.
 */
public enum DisplayMode {

    /**
     * Display in fullscreen.
     */
    FULLSCREEN_FIT_XY,

    /**
     * Float ads over the content.
     */
    OVERLAY;

}
