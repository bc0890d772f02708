package com.c.a.http;

/**
 * All methods in this interface are called from the UI thread.
 */
public interface CompleteListener {
    /**
     * Called once the response body has been fully read. Not called when the request
     * errored or was cancelled.
     */
    void onComplete(HttpRequest request);
};
