// Stand-in for part of the embedded video-ad SDK: a thin wrapper over android.media.MediaPlayer.
package com.ads.sdk.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

public final class MediaPlayerWrapper {

    private final Context context;
    private final MediaPlayer player = new MediaPlayer();
    private MediaPlayer.OnErrorListener errorListener;

    MediaPlayerWrapper(Context context) {
        this.context = context;
    }

    void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
        player.setOnErrorListener(listener);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    public void setVideoUri(Uri uri) {
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        }
        catch ( Exception e ) {
            if ( errorListener != null ) {
                errorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }
}
