/*
 * Wraps a request entity so that writing its body goes through a ProgressOutputStream, which
 * reports the bytes written to the listener.
 */
package com.c.a.http;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

class ProgressEntity extends HttpEntityWrapper {
    
    private TransferProgressListener listener;

    public ProgressEntity(HttpEntity source, TransferProgressListener listener) {
        super(source);
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        ProgressOutputStream output = new ProgressOutputStream(outputStream, this.getContentLength(), listener);
        super.writeTo(output);
        // After the whole body is written, a final report of -1 marks the end, so a listener can
        // flush progress it held back.
        output.report(-1);
    }

}
