// Stand-in for part of the embedded video-ad SDK: the more-apps unit, which has nothing to show here.
package com.app.host.view;

import android.util.Log;

public final class TextEditorArgs {

    private static final TextEditorArgs INSTANCE = new TextEditorArgs();

    public static TextEditorArgs getInstance() {
        return INSTANCE;
    }

    public void show(String location) {
        Log.d("Chartboost", "more apps not available: " + location);
    }
}
