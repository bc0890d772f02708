/*
 * Holds one HTTP request with its client, listeners and buffer settings, which a
 * HttpRequestBuilder fills in during construction, and runs it at most once through a
 * DownloadAsyncTask. start() creates the task and wraps an entity-bearing request's body for
 * upload progress when a progress listener is set. It then passes the task and this request to
 * TaskExecutor. Cancelling before start marks the request so that start() never runs it, while
 * cancelling after start cancels the task.
 */
package com.c.a.http;

import com.c.app.TaskExecutor;

import java.util.concurrent.Executor;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpUriRequest;

public class HttpRequest {
    HttpClient httpClient;
    ErrorListener errorListener;
    CompleteListener completeListener;
    ResponseListener responseListener;
    DataListener dataListener;
    Executor executor;

    HttpUriRequest request;

    /**
     * Size of the read buffer, so each published data chunk holds at most this many bytes.
     */
    int bufferSize = 4096;

    /**
     * Upload bytes that must accumulate before a progress event is published.
     */
    int progressThreshold = 1024;
    ProgressListener progressListener;

    private DownloadAsyncTask task;
    private boolean cancelled = false;

    private HttpRequest() {
        // nop
    };

    public HttpRequest(HttpUriRequest request, HttpRequestBuilder builder) {
        if (request == null)
            throw new NullPointerException();
        this.request = request;

        if (builder != null) {
            builder.applyTo(this);
        }

    }

    /**
     * Returns false when the request was already cancelled before start.
     */
    public boolean cancel() {
        if (task != null) {
            return task.cancel(true);
        } else if (cancelled) {
            return false;
        } else {
            cancelled = true;
            return true;
        }
    }

    public void start() {
        if (task == null && !cancelled) {
            assert request != null;
            assert httpClient != null;
            assert bufferSize > 0;
            assert task == null;

            task = new DownloadAsyncTask();

            if (progressListener != null) {
                if (request instanceof HttpEntityEnclosingRequestBase) {
                    ProgressUtil.attachProgress((HttpEntityEnclosingRequestBase) request, task);
                }
            }

            TaskExecutor.executeTask(executor, task, this);
        }

    }

}
