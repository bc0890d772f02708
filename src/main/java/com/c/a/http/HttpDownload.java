package com.c.a.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * download data from http request, save to out
 */
public class HttpDownload implements HttpListener, ProgressListener {
    
    private OutputStream output;
    private long maxBytes = -1;

    private DownloadProgressListener progressListener;

    private CompletionListener completionListener;
    private HttpUriRequest request;
    private HttpRequestBuilder builder;

    private HttpRequest httpRequest;
    private Exception exception;
    private HttpResponse response;
    boolean started;

    public HttpDownload(HttpUriRequest request, long maxBytes,
        CompletionListener completionListener) {
        this(request, maxBytes, null, completionListener);
    }

    public HttpDownload(HttpUriRequest request, long maxBytes, OutputStream out,
        CompletionListener completionListener) {
        this.request = request;
        this.maxBytes = maxBytes;
        this.output = out;
        this.completionListener = completionListener;
    }

    public HttpDownload(HttpUriRequest request, CompletionListener completionListener) {
        this(request, 4 * 1024 * 1024, completionListener);
    }

    private HttpDownload() {
        this(null, null);
    }

    private long bytesReceived;

    /**
     * Called from the UI thread when the request errors or the OutputStream has been written to
     * fully.
     */
    private void notifyCompletion(boolean successful) {
        completionListener.onCompletion(this, successful);
    }

    /**
     * Called when a chunk of content has been received. Throws SizeLimitException once more
     * than maxBytes have been received, which cancels the processing.
     */
    private void writeChunk(byte[] data) throws IOException {
        if (maxBytes >= 0) {
            bytesReceived += data.length;
            if (bytesReceived > maxBytes) {
                throw new SizeLimitException();
            }
        }

        getOutput().write(data);
    }

    /**
     * Create a default builder.  Subclasses can override if they want
     * to tweak the httpdownload builder before it starts.
     */
    protected HttpRequestBuilder createBuilder() {
        HttpRequestBuilder httpBuilder = builder != null ? builder : new HttpRequestBuilder();
        httpBuilder = httpBuilder.withListener(this);
        if (progressListener != null) {
            httpBuilder = httpBuilder.withProgressListener(this);
        }
        return httpBuilder;
    }

    /**
     * Returns the downloaded bytes, or an empty array when the output is not a
     * ByteArrayOutputStream.
     */
    public byte[] getBytes() {
        OutputStream out = getOutput();
        if (out != null && out instanceof ByteArrayOutputStream) {
            return ((ByteArrayOutputStream) out).toByteArray();
        } else {
            return new byte[0];
        }
    }

    public OutputStream getOutput() {
        return output;
    }
    
    public HttpResponse getResponse() {
        return this.response;
    }
    
    public Exception getException() {
        return this.exception;
    }

    protected HttpRequest startRequest(HttpUriRequest request, HttpRequestBuilder builder) {
        HttpRequest httpRequest = new HttpRequest(request, builder);
        httpRequest.start();
        return httpRequest;
    }

    /**
     * Starts the request unless it has already been started.
     */
    public void start() {
        if (!started) {
            if (httpRequest == null) {
                if (output == null) {
                    output = new ByteArrayOutputStream();
                }
                httpRequest = startRequest(request, createBuilder());
            }
        }
    }

    @Override
    public void onProgress(long bytesSinceUpdate, long bytesTransferred, long totalBytes) {
        if (progressListener != null) {
            progressListener.onProgress(this, bytesSinceUpdate, bytesTransferred, totalBytes);
        }
    }

    @Override
    public void onComplete(HttpRequest request) {
        notifyCompletion(true);
    }

    @Override
    public void onError(HttpRequest request, Exception ex) {
        this.exception = ex;
        notifyCompletion(false);
    }

    @Override
    public void onResponse(HttpRequest request, HttpResponse response) {
        this.response = response;
        if (!acceptResponse(response)) {
            // rejected.
            request.cancel();
            // the cancelled request reports nothing, so report the failure here.
            notifyCompletion(false);
        }
    }

    @Override
    public void onData(HttpRequest request, byte[] data) {
        try {
            writeChunk(data);
        } catch (Exception e) { // catches IOException and SizeLimitException
            exception = e;
            request.cancel();
            notifyCompletion(false);
        }
    }

    /**
     * Sub classes should override this method to check the response of http.
     */
    protected boolean acceptResponse(HttpResponse response) {
        return true;
    }


}
