// Stand-in for part of the embedded video-ad SDK: its log helper, writing to android.util.Log.
package com.app.host;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {}

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String message) {
        Log.w("Chartboost", message);
    }
}
