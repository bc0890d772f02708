// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host;

import android.content.Context;

public final class SdkState {

    public static Context getContext() {
        return null;
    }

    public static boolean isReady() {
        return false;
    }

    public static boolean isInstalled() {
        return true;
    }

    public static SdkDelegate getDelegate() {
        return null;
    }

    public static void setAppId(String value) {
    }

    public static void setFramework(FrameworkType value) {
    }

    public static FrameworkType getFramework() {
        return null;
    }

    public static void setCallbackType(CallbackType value) {
    }

    public static void setLoggingEnabled(boolean value) {
    }

    public static void setPersonalized(boolean value) {
    }

    public static void setMuted(boolean value) {
    }

    public static void setTestMode(boolean value) {
    }
}
