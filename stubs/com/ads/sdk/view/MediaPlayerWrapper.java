// Stand-in for part of the embedded video-ad SDK that no job reaches: only what the tree calls, doing nothing.
package com.ads.sdk.view;

import android.media.MediaPlayer;
import android.net.Uri;

public final class MediaPlayerWrapper {

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
    }

    public void setVideoUri(Uri uri) {
    }

    public boolean isPlaying() {
        return false;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public void start() {
    }

    public void pause() {
    }
}
