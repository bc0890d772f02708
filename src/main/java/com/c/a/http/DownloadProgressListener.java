package com.c.a.http;

public interface DownloadProgressListener {

    /**
     * Called in the UI thread when transfer progress has changed.
     *
     * @param httpDownload is the current reference download.
     */
    void onProgress(HttpDownload httpDownload, long bytesSinceUpdate, long bytesTransferred,
        long totalBytes);
}
