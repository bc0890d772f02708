package com.c.a.http;

/**
 * responses should be in UI thread.
 */
public interface HttpListener extends ErrorListener, CompleteListener, DataListener,
    ResponseListener {
}
