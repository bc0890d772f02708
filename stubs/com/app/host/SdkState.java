// Stand-in for part of the embedded video-ad SDK: its global settings (app id, flags, delegate).
package com.app.host;

import android.content.Context;

public final class SdkState {

    private static Context context;
    private static String appId;
    private static FrameworkType framework;
    private static CallbackType callbackType;
    private static SdkDelegate delegate;
    private static boolean loggingEnabled;
    private static boolean personalized;
    private static boolean muted;
    private static boolean testMode;

    private SdkState() {}

    static void setContext(Context value) {
        context = value;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isReady() {
        return context != null && appId != null;
    }

    public static boolean isInstalled() {
        return context != null && context.getSharedPreferences("video_sdk", Context.MODE_PRIVATE).getBoolean("installed", false);
    }

    public static SdkDelegate getDelegate() {
        return delegate;
    }

    public static void setAppId(String value) {
        appId = value;
    }

    static String getAppId() {
        return appId;
    }

    public static void setFramework(FrameworkType value) {
        framework = value;
    }

    public static FrameworkType getFramework() {
        return framework;
    }

    public static void setCallbackType(CallbackType value) {
        callbackType = value;
    }

    public static void setLoggingEnabled(boolean value) {
        loggingEnabled = value;
    }

    public static void setPersonalized(boolean value) {
        personalized = value;
    }

    public static void setMuted(boolean value) {
        muted = value;
    }

    public static void setTestMode(boolean value) {
        testMode = value;
    }
}
