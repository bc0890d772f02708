// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.app.host.view;

public final class TextEditorArgs {

    private static final TextEditorArgs INSTANCE = new TextEditorArgs();

    public static TextEditorArgs getInstance() {
        return INSTANCE;
    }

    public void show(String location) {
    }
}
