// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host;

public final class LogUtil {

    public static void error(String tag, String message) {
    }

    public static void debug(String tag, String message) {
    }

    public static void warn(String message) {
    }
}
