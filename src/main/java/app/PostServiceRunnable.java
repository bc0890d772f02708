/*
 * Captures one postToService call so it can be replayed. EditorActivity runs it after OAuth
 * succeeds, and ShareResultHandler hands it back to presentOauthAuthorizer when an upload is
 * reported cancelled. Each replay checks authorization again and writes the image to the cache
 * again.
 */
package app;

import com.c.a.m.auth.core.SharePlatform;
import com.c.a.m.auth.core.Uploader;

class PostServiceRunnable implements Runnable {
    final EditorActivity activity;
    private final SharePlatform service;
    private final Uploader uploader;
    private final String message;

    PostServiceRunnable(EditorActivity activity, SharePlatform service, Uploader uploader, String message) {
        this.activity = activity;
        this.service = service;
        this.uploader = uploader;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.postToService(this.service, this.uploader, this.message);
    }
}
