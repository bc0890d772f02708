/*
 * Static helpers that put a ProgressEntity around an entity so its upload progress reaches a
 * TransferProgressListener.
 */
package com.c.a.http;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * Wraps request entities so that their upload progress is reported.
 */
public class ProgressUtil {

    public static HttpEntity wrapEntity(HttpEntity source, TransferProgressListener listener) {
        return new ProgressEntity(source, listener);
    }

    public static void attachProgress(HttpEntityEnclosingRequestBase msg, TransferProgressListener listener) {
        // Replaces the request's entity in place, so a second call wraps the wrapper.
        msg.setEntity(wrapEntity(msg.getEntity(), listener));
    }
}
