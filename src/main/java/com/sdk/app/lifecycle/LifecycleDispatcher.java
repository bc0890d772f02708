/*
 * Forwards activity lifecycle calls to a single replaceable ActivityListener. A shared instance
 * starts with a NoopListener, so forwarding works before any other listener is set. Each
 * forwarding method passes its arguments straight to the current listener. A listener that also
 * implements FallbackListener becomes the fallback only while none is set.
 */
package com.sdk.app.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public class LifecycleDispatcher {
    /**
     * Created and given its first listener in the static block; getInstance returns it.
     */
    private static LifecycleDispatcher instance;
    private ActivityListener listener;
    private FallbackListener fallbackListener;
    private FallbackListener defaultListener;

    static {
        instance = new LifecycleDispatcher();
        instance.setListener(new NoopListener());
    }

    /**
     * Instances made with this constructor start with a null listener, so setListener must be
     * called before any forwarding method.
     */
    public LifecycleDispatcher() {
        defaultListener = new NoopListener();
    }

    public static LifecycleDispatcher getInstance() {
        return instance;
    }

    public void onPreCreate(Activity activity) {
        listener.onPreCreate(activity);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        listener.onConfigurationChanged(activity, newConfig);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        listener.onCreate(activity, savedInstanceState);
    }

    /**
     * On the shared instance, the initial NoopListener already fills the fallback slot, so later
     * listeners never replace it here; only setFallbackListener does.
     */
    public void setListener(ActivityListener listener) {
        this.listener = listener;
        if ((fallbackListener == null) && ((listener instanceof FallbackListener))) {
            setFallbackListener((FallbackListener) listener);
        }
    }

    public void setFallbackListener(FallbackListener fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    public void onStart(Activity activity) {
        listener.onStart(activity);
    }

    public void onPostCreate(Activity activity, Bundle savedInstanceState) {
        listener.onPostCreate(activity, savedInstanceState);
    }

    public void onResume(Activity activity) {
        listener.onResume(activity);
    }

    public void onPause(Activity activity) {
        listener.onPause(activity);
    }

    public void onStop(Activity activity) {
        listener.onStop(activity);
    }

    // ActivityListener has no destroy or save-state callback, so these two forward nothing.
    public void onDestroy(Activity activity) {
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

}
