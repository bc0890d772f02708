package com.c.a.http;

/**
 * All methods in this interface are called from the UI thread.
 */
public interface DataListener {
    /**
     * Called with each chunk of the response body as it is read.
     */
    void onData(HttpRequest request, byte[] data);
}
