package com.c.a.http;

import org.apache.http.HttpResponse;

/**
 * All methods in this interface are called from the UI thread.
 */
public interface ResponseListener {

    /**
     * Called after the response headers have been received.
     */
    void onResponse(HttpRequest request, HttpResponse response);
}
