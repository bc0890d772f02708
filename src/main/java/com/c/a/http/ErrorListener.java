package com.c.a.http;

/**
 * All methods in this interface are called from the UI thread.
 */
public interface ErrorListener {

    /**
     * Called when there is an error executing the request.
     */
    void onError(HttpRequest request, Exception exception);
}
