// Stand-in for part of the embedded video-ad SDK: a weak handle on a host activity, equal by activity.
package com.app.host.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityInfo {

    private final WeakReference<Activity> activity;
    private final int hash;

    private ActivityInfo(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
        this.hash = System.identityHashCode(activity);
    }

    public static ActivityInfo fromActivity(Activity activity) {
        return activity == null ? null : new ActivityInfo(activity);
    }

    public boolean matches(Activity other) {
        return other != null && activity.get() == other;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActivityInfo && ((ActivityInfo) other).matches(activity.get());
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
