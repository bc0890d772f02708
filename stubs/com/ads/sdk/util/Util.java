// Stand-in for part of the embedded video-ad SDK: its screen and main-thread helpers.
package com.ads.sdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

public final class Util {

    public static final class Screen {
        private final int width;
        private final int height;

        Screen(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public boolean isPortrait() {
            return height >= width;
        }
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Util() {}

    public static float dpToPxFloat(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dpToPxFloat(dp, context));
    }

    public static Screen getScreen() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Screen(metrics.widthPixels, metrics.heightPixels);
    }

    public static Handler getHandler() {
        return HANDLER;
    }
}
