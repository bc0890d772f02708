package com.c.a.http;

/**
 * Notified when a download has finished, successfully or not.
 */
public interface CompletionListener {
    void onCompletion(HttpDownload httpDownload, boolean successful);
}
