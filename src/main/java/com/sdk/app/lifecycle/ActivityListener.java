/*
 * Callbacks for activity lifecycle steps, which LifecycleDispatcher forwards one to one.
 * NoopListener implements every one of them as an empty method.
 */
package com.sdk.app.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public interface ActivityListener {
    void onPreCreate(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onPostCreate(Activity activity, Bundle savedInstanceState);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);
}
