// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.util;

import android.content.Context;
import android.os.Handler;

public final class Util {

    public static final class Screen {

        public boolean isPortrait() {
            return true;
        }
    }

    public static float dpToPxFloat(float dp, Context context) {
        return dp;
    }

    public static int dpToPx(int dp, Context context) {
        return dp;
    }

    public static Screen getScreen() {
        return new Screen();
    }

    public static Handler getHandler() {
        return null;
    }
}
