/*
 * Public entry point for one interstitial ad, used in two one-time steps. load asks a provider for
 * a request and starts it; the callback either reports the failure or passes click URI and image
 * to onContentLoaded, which marks the ad ready. show then hands that content to a new
 * InterstitialController, which builds the ad and displays it in a dialog over the activity. Each
 * of load and show throws when called a second time on the same instance.
 */
package com.ads.app.interstitial;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.animation.Animation;

/**
 * An interstitial ad for Android.
 */
public class Interstitial {

    @Deprecated
    public static Animation defaultAnimation = AdOptions.defaultAnimation;

    /**
     * Shared by all instances; consulted by show only when the instance has no close button image.
     */
    private static DefaultDrawableProvider defaultDrawableProvider;

    private Uri clickUri;
    private Drawable imageDrawable;

    private boolean ready;
    private boolean loadRequested;

    private Activity activity;
    private InterstitialController controller;
    private Animation hideAnimation;
    InterstitialListener listener;
    private AdRequest request;
    private Drawable closeButtonImage;

    private Interstitial() {
        this(null);
    }

    public Interstitial(Activity activity) {
        this.activity = activity;
    }

    public static DefaultDrawableProvider getDefaultDrawableProvider() {
        return defaultDrawableProvider;
    }

    public static void setDefaultDrawableProvider(DefaultDrawableProvider provider) {
        Interstitial.defaultDrawableProvider = provider;
    }

    /**
     * Both values are required: a missing one reports INTERNAL_ERROR and leaves the ad not ready;
     * otherwise the content is stored before onAdLoaded, so the listener can call show at once.
     */
    void onContentLoaded(Uri clickUri, Drawable imageDrawable) {
        if (clickUri == null || imageDrawable == null) {
            listener.onAdFailed(this, new SimpleAdError(AdErrorCode.INTERNAL_ERROR, "data corrupted"));
        } else {
            this.ready = true;
            this.clickUri = clickUri;
            this.imageDrawable = imageDrawable;
            listener.onAdLoaded(this);
        }
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void load(AdRequestProvider provider) {
        // The flag is set before the request starts, so even a failed load blocks a retry on this
        // instance.
        if (loadRequested) {
            throw new IllegalStateException("loadAd() can be called once and only once for a InterstitialAd instance");
        }
        loadRequested = true;

        request = provider.createRequest();
        if (request == null) {
            listener.onAdFailed(this, new SimpleAdError(AdErrorCode.INVALID_REQUEST, ""));
        } else {
            request.start(new AdRequestCallback() {

                @Override
                public void onRequestSucceeded(AdRequest request, AdContent content) {
                    Interstitial.this.onContentLoaded(content.getClickUri(), content.getImage());
                }

                @Override
                public void onRequestFailed(AdRequest request, AdError error) {
                    listener.onAdFailed(Interstitial.this, error);
                }

            });
        }
    }

    public void show(AdOptions options) {
        if (!isReady()) {
            throw new IllegalStateException("cannot show a InterstitialAd that is not ready");
        }
        // A non-null controller means show already ran; ready stays true afterwards, so this check
        // is what blocks a second display.
        if (this.controller != null) {
            throw new IllegalStateException("show() can be called once and only once for a InterstitialAd instance");
        }
        if (hideAnimation != null) {
            options = new AdOptions(options);
            options.hideAnimation = hideAnimation;
        }
        InterstitialController c = this.controller = new InterstitialController(this, options);
        c.setClickUri(clickUri);
        c.setAdImage(imageDrawable);

        // Close image priority: this instance's image, then the shared provider's, else the
        // controller renders a built-in icon when it shows.
        Drawable d = this.closeButtonImage;
        if (d == null && getDefaultDrawableProvider() != null) {
            d = getDefaultDrawableProvider().getDefaultDrawable();
        }
        if (d != null) {
            c.setCloseButtonImage(d);
        }

        // The controller now holds the content, so these references are dropped before display.
        this.clickUri = null;
        this.imageDrawable = null;
        controller.show();
    }

    /**
     * cancels the underlying ad-loading request.
     */
    public void cancel() {
        // Before load, or when the provider gave no request, there is nothing to cancel.
        if (this.request != null) {
            this.request.cancel();
        }
    }

    /**
     * test the ad is ready or not.
     *
     * @return true if the ad is ready for display, otherwise returns false.
     */
    public boolean isReady() {
        return ready;
    }

    Activity getActivity() {
        return activity;
    }

    InterstitialListener getListener() {
        return listener;
    }

}
