// Stand-in for the Millennial Media SDK's MMSDK: one-time initialisation with the app context.
package com.millennialmedia.android;

import android.content.Context;

public final class MMSDK {
    private static Context appContext;

    private MMSDK() {
    }

    public static synchronized void initialize(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
