package com.c.a.http;

/**
 * All methods in this interface are called from the UI thread.
 */
public interface ProgressListener {
    /**
     * Reports upload progress of the request body: the bytes sent since the last report,
     * the bytes sent so far and the total length (-1 if unknown).
     */
    void onProgress(long bytesSinceUpdate, long bytesTransferred, long totalBytes);
        
}
