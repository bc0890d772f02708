/*
 * Implements ActivityListener with empty methods, so dispatching through it does nothing. Because
 * it is also a FallbackListener, installing it on the shared dispatcher at class load also makes
 * it that dispatcher's fallback.
 */
package com.sdk.app.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public class NoopListener implements ActivityListener, FallbackListener {

    public NoopListener() {
    }

    @Override
    public void onPreCreate(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onPostCreate(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }
}
