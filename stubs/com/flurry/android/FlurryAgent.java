// Stand-in for the Flurry analytics agent: opens and closes an analytics session for an API key.
// Nothing is sent anywhere; the session only counts the contexts that started it.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private static String apiKey;
    private static int openContexts;

    private FlurryAgent() {
    }

    public static synchronized void onStartSession(Context context, String key) {
        if (openContexts == 0) {
            Log.d("FlurryAgent", "session started for " + key);
        }
        apiKey = key;
        openContexts++;
    }

    public static synchronized void onEndSession(Context context) {
        if (openContexts == 0) return;
        openContexts--;
        if (openContexts == 0) {
            Log.d("FlurryAgent", "session ended for " + apiKey);
        }
    }
}
