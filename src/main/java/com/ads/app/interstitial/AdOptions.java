/*
 * Holds the settings for one display of an interstitial: display mode, enter and exit animations,
 * and window background color. The mode constructor takes the controller's default slide
 * animations and picks the color from the mode; the copy constructor copies each field, so both
 * objects share the same Animation instances.
 */
package com.ads.app.interstitial;

import android.view.animation.Animation;

public class AdOptions {

    /**
     * Marker animation with no behaviour: when the exit animation is this exact object, the
     * controller hides the ad at once instead of animating.
     */
    public static Animation defaultAnimation = new Animation() {
    };

    DisplayMode mode;
    public Animation showAnimation;
    public Animation hideAnimation;
    public int backgroundColor;

    public AdOptions() {
        this(DisplayMode.FULLSCREEN_FIT_XY);
    }

    public AdOptions(AdOptions original) {
        this.mode = original.mode;
        this.showAnimation = original.showAnimation;
        this.hideAnimation = original.hideAnimation;
        this.backgroundColor = original.backgroundColor;
    }

    public AdOptions(DisplayMode mode) {
        this.showAnimation = InterstitialController.createEnterAnimation();
        this.hideAnimation = InterstitialController.createExitAnimation();
        setMode(mode);
    }

    private void setMode(DisplayMode mode) {
        this.mode = mode;
        if (mode == DisplayMode.FULLSCREEN_FIT_XY) {
            backgroundColor = 0x00000000;
        } else if (mode == DisplayMode.OVERLAY) {
            backgroundColor = 0xab000000;
        }
    }

}
