/*
 * Counts the bytes written through it and reports each write to the listener with the running
 * count and the total length given at construction.
 */
package com.c.a.http;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class ProgressOutputStream extends FilterOutputStream {
    
    private long written;
    private long total = -1;
    private TransferProgressListener listener;

    public ProgressOutputStream(OutputStream out, long total, TransferProgressListener listener) {
        super(out);
        this.total = total;
        this.listener = listener;
    }

    private void advance(int size) {
        written += size;
        report(size);
    }

    /**
     * Called by advance with the bytes just written and by ProgressEntity with -1 at the end. That
     * final call leaves written unchanged.
     */
    void report(int transferred) {
        listener.onProgress(transferred, written, total);
    }

    @Override
    public void write(int oneByte) throws IOException {
        super.write(oneByte);
        advance(1);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        // write to the wrapped stream directly; FilterOutputStream would route each byte
        // through write(int) and count it twice.
        out.write(buffer, offset, count);
        advance(count);
    }
}
