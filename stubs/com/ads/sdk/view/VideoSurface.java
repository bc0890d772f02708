// Stand-in for part of the embedded video-ad SDK: the surface a video ad plays on.
package com.ads.sdk.view;

import android.content.Context;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class VideoSurface extends SurfaceView implements SurfaceHolder.Callback {

    private final MediaPlayerWrapper mediaPlayer;
    private boolean surfaceReady;

    public VideoSurface(Context context) {
        super(context);
        mediaPlayer = new MediaPlayerWrapper(context);
        getHolder().addCallback(this);
    }

    // Whether host windows should request hardware acceleration (available since API 11).
    public static boolean supportsHardwareAcceleration() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public MediaPlayerWrapper getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isSurfaceReady() {
        return surfaceReady;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
        surfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        mediaPlayer.setDisplay(null);
    }
}
