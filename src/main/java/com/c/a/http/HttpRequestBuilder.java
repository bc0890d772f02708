/*
 * Collects a client and listeners for an HttpRequest and copies them, with defaults, into the
 * request when its constructor calls applyTo. Each with method stores its value and returns this
 * builder, so calls chain, and a later call replaces an earlier value. One builder can be applied
 * to several requests.
 */
package com.c.a.http;

import java.util.concurrent.Executor;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpRequestBuilder {
    private HttpClient httpClient;

    private Integer bufferSize;

    // Listeners
    private ErrorListener errorListener;
    private CompleteListener completeListener;
    private ResponseListener responseListener;
    private DataListener dataListener;
    private ProgressListener progressListener;

    private Integer progressThreshold;

    private Executor executor;

    void applyTo(HttpRequest request) {
        // Without a client set, each applied request gets its own new DefaultHttpClient.
        request.httpClient = (httpClient != null) ? httpClient : new DefaultHttpClient();
        // A missing, zero or negative size falls back to 4096; for example, -1 gives 4096.
        request.bufferSize = (bufferSize != null && bufferSize > 0) ? bufferSize : 4096;

        request.errorListener = errorListener;
        request.completeListener = completeListener;
        request.responseListener = responseListener;
        request.dataListener = dataListener;

        // Unlike bufferSize, a set threshold is copied as it is, even when zero or negative.
        request.progressThreshold = (progressThreshold == null) ? 1024 : progressThreshold;
        request.progressListener = progressListener;

        request.executor = executor;
    }

    /**
     * One HttpListener fills four listener slots, while progress is set separately through
     * withProgressListener.
     */
    public HttpRequestBuilder withListener(HttpListener listener) {
        return this.withErrorListener(listener)
            .withCompleteListener(listener)
            .withResponseListener(listener)
            .withDataListener(listener);
    }

    public HttpRequestBuilder withErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public HttpRequestBuilder withCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
        return this;
    }

    public HttpRequestBuilder withDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
        return this;
    }

    public HttpRequestBuilder withResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public HttpRequestBuilder withProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

}
