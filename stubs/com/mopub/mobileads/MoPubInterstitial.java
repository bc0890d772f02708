// Stand-in for the MoPub SDK's MoPubInterstitial: loads a full-screen ad for an ad unit and reports
// through its listener on the main thread. Settings (static; a test that changes one sets it back):
// - MoPubInterstitial.fill (default true): a unit gets a plain stand-in ad (adstandin.StandInAd) that
//   closes on a tap or Back; false: every load fails with NETWORK_NO_FILL.
// - MoPubInterstitial.setCustomEvent(adUnitId, className, serverExtras): what the MoPub server would
//   mediate the unit to. load() then creates that CustomEventInterstitial by class name, hands it
//   the server extras, and show() asks it to show its ad (fill does not apply).
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import adstandin.StandInAd;

public class MoPubInterstitial {
    public static boolean fill = true;

    private static final Map<String, String> customEventClasses = new HashMap<String, String>();
    private static final Map<String, Map<String, String>> customEventExtras = new HashMap<String, Map<String, String>>();

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private CustomEventInterstitial customEvent;
    private boolean ready;
    private boolean destroyed;

    /** Passes the custom event's reports on to this interstitial's listener. */
    private final CustomEventInterstitial.CustomEventInterstitialListener customEventListener =
            new CustomEventInterstitial.CustomEventInterstitialListener() {
        @Override
        public void onInterstitialLoaded() {
            if (destroyed) return;
            ready = true;
            if (listener != null) listener.onInterstitialLoaded(MoPubInterstitial.this);
        }

        @Override
        public void onInterstitialFailed(MoPubErrorCode errorCode) {
            fail(errorCode);
        }

        @Override
        public void onInterstitialShown() {
            if (listener != null) listener.onInterstitialShown(MoPubInterstitial.this);
        }

        @Override
        public void onLeaveApplication() {
            if (listener != null) listener.onInterstitialClicked(MoPubInterstitial.this);
        }

        @Override
        public void onInterstitialDismissed() {
            if (listener != null) listener.onInterstitialDismissed(MoPubInterstitial.this);
        }
    };

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Mediates the ad unit to a custom event class, with the server extras it is given; a null
     * class name removes the mediation.
     */
    public static void setCustomEvent(String adUnitId, String className, Map<String, String> serverExtras) {
        if (className == null) {
            customEventClasses.remove(adUnitId);
            customEventExtras.remove(adUnitId);
        } else {
            customEventClasses.put(adUnitId, className);
            customEventExtras.put(adUnitId, new HashMap<String, String>(serverExtras));
        }
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public InterstitialAdListener getInterstitialAdListener() {
        return listener;
    }

    /**
     * Answers asynchronously on the main thread, like the SDK's ad request.
     */
    public void load() {
        if (destroyed) return;
        final String className = customEventClasses.get(adUnitId);
        final boolean filled = fill;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (className != null) {
                    loadCustomEvent(className);
                } else if (filled) {
                    ready = true;
                    if (listener != null) listener.onInterstitialLoaded(MoPubInterstitial.this);
                } else {
                    Log.d("MoPub", "no interstitial available for " + adUnitId);
                    fail(MoPubErrorCode.NETWORK_NO_FILL);
                }
            }
        });
    }

    private void loadCustomEvent(String className) {
        try {
            Constructor<? extends CustomEventInterstitial> constructor =
                    Class.forName(className).asSubclass(CustomEventInterstitial.class).getDeclaredConstructor();
            constructor.setAccessible(true);
            customEvent = constructor.newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w("MoPub", "cannot create custom event " + className, e);
            fail(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        customEvent.loadInterstitial(activity, customEventListener, new HashMap<String, Object>(),
                new HashMap<String, String>(customEventExtras.get(adUnitId)));
    }

    private void fail(MoPubErrorCode errorCode) {
        if (!destroyed && listener != null) listener.onInterstitialFailed(this, errorCode);
    }

    /**
     * Shows the loaded ad once; false when none is loaded.
     */
    public boolean show() {
        if (destroyed || !ready) return false;
        ready = false;
        if (customEvent != null) {
            customEvent.showInterstitial();
            return true;
        }
        StandInAd.showFullScreen(activity, "MoPub " + adUnitId, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInterstitialDismissed(MoPubInterstitial.this);
            }
        });
        if (listener != null) listener.onInterstitialShown(this);
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (customEvent != null) customEvent.onInvalidate();
        customEvent = null;
        listener = null;
    }
}
