package com.c.a.http;

import android.os.AsyncTask;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

class DownloadAsyncTask extends AsyncTask<HttpRequest, Runnable, Runnable> implements
    TransferProgressListener {
    HttpRequest request;

    private long pendingBytes;

    private Runnable emptyTask() {
        return null;
    }

    private Runnable errorTask(final Exception exception) {
        return new Runnable() {
            @Override
            public void run() {
                if (request.errorListener != null) {
                    request.errorListener.onError(request, exception);
                }
            }
        };
    }

    private void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    private Runnable dataTask(final byte[] data) {
        return new Runnable() {
            @Override
            public void run() {
                if (request.dataListener != null) {
                    request.dataListener.onData(request, data);
                }
            }
        };
    }

    /**
     * Executes the request, notifying all subscribers of response headers, 
     * prior to streaming the response body.
     * 
     * @param requests The request to execute, as the first element.
     * @return the task to run on the UI thread when done, or null if the request was cancelled.
     */
    protected Runnable executeRequest(HttpRequest... requests) {
        request = requests[0];

        HttpResponse response;
        try {
            response = request.httpClient.execute(request.request);
        } catch (Exception e) {
            return errorTask(e);
        }

        assert response != null;

        if (isCancelled()) {
            request.request.abort();
            // cancelled request does not result in error callback.
            return emptyTask();
        } else {
            publishProgress(responseTask(response));

            try {
                return streamBody(response);
            } catch (IOException e) {
                request.request.abort();
                return errorTask(e);
            }
        }

    }

    private Runnable progressTask(final long sinceUpdate, final long transferred, final long total) {
        return new Runnable() {
            @Override
            public void run() {
                if (request.progressListener != null) {
                    request.progressListener.onProgress(sinceUpdate,
                        transferred,
                        total);
                }
            }
        };
    }

    private Runnable responseTask(final HttpResponse response) {
        return new Runnable() {
            @Override
            public void run() {
                if (request.responseListener != null) {
                    request.responseListener.onResponse(request, response);
                }
            }
        };
    }

    /**
     * reads the response body and publishes it in chunks.
     * 
     * @return the completion task once the full response body has been read,
     *         or null if the request was cancelled.
     */
    private Runnable streamBody(HttpResponse response) throws IOException {
        HttpEntity entity = response.getEntity();
        if (entity != null) {
            InputStream stream = entity.getContent();
            byte[] buffer = new byte[request.bufferSize];
            // number of bytes buffered since the last chunk was published
            int offset = 0;
            while (true) {
                if (isCancelled()) {
                    closeQuietly(stream);
                    // cancelled request does not result in error callback.
                    return emptyTask();
                }

                int readLen = stream.read(buffer, offset, buffer.length - offset);
                if (readLen > 0) {
                    offset += readLen;
                }

                assert offset >= 0;
                assert offset <= buffer.length;

                // publish when the buffer is full or the stream ended with buffered bytes.
                if ((readLen == -1 && offset > 0) || offset == buffer.length) {
                    publishBytes(buffer, offset);
                    offset = 0;
                }

                if (readLen == -1) {
                    // All done with the stream
                    closeQuietly(stream);
                    return completeTask();
                }

            }
        } else {
            return completeTask();
        }

    }

    private void publishBytes(byte[] buffer, int offset) {
        // copy the filled part and publish it to the UI thread
        byte[] bytes = new byte[offset];
        System.arraycopy(buffer, 0, bytes, 0, offset);
        publishProgress(dataTask(bytes));
    }

    private Runnable completeTask() {
        return new Runnable() {
            @Override
            public void run() {
                if (request.completeListener != null) {
                    request.completeListener.onComplete(request);
                }
            }
        };
    }

    /**
     * Runs a task published through publishProgress. Subclasses may override this.
     */
    protected void runProgressTask(Runnable... tasks) {
        tasks[0].run();
    }

    protected void runTask(Runnable task) {
        if (task != null)
            task.run();
    }

    @Override
    protected void onProgressUpdate(Runnable... tasks) {
        runProgressTask(tasks);
    }

    @Override
    protected void onCancelled() {
        // Cancellation is not reported to listeners.
    }

    @Override
    protected void onPostExecute(Runnable resultTask) {
        // Runs the result task on the UI thread after the background work has finished.
        runTask(resultTask);
    }

    /**
     * delegates call to executeRequest();
     */
    @Override
    protected Runnable doInBackground(HttpRequest... requests) { // HttpRequest param
        return executeRequest(requests);
    }

    /**
     * Collects upload progress and publishes it once enough bytes have accumulated.
     */
    @Override
    public void onProgress(long bytesSinceUpdate, long globalBytesTransferredSoFar,
        long globalTotalBytesToTransfer) {
        if (bytesSinceUpdate > 0) {
            pendingBytes += bytesSinceUpdate;
        }

        // A negative value marks the end of the upload; flush any pending bytes.

        if ((bytesSinceUpdate < 0 && pendingBytes > 0)
            || pendingBytes >= request.progressThreshold) {

            publishProgress(progressTask(pendingBytes,
                globalBytesTransferredSoFar,
                globalTotalBytesToTransfer));

            pendingBytes = 0;
        }
    }
}
