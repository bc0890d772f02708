// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.view;

import android.content.Context;
import android.view.SurfaceView;

public class VideoSurface extends SurfaceView {

    public VideoSurface(Context context) {
        super(context);
    }

    public static boolean supportsHardwareAcceleration() {
        return false;
    }

    public MediaPlayerWrapper getMediaPlayer() {
        return null;
    }

    public boolean isSurfaceReady() {
        return false;
    }
}
