package com.c.a.http;

/**
 * Receives progress while a request body is written.
 */
public interface TransferProgressListener {

    /**
     * notifies about progress.
     * 
     * @param transferredSinceUpdate
     *            how many bytes are transferred since last posted, or -1 at the end.
     * @param totalTransferredSoFar
     *            bytes transferred so far
     * @param totalTransfer
     *            total bytes to transfer
     */
    public void onProgress(long transferredSinceUpdate, long totalTransferredSoFar,
        long totalTransfer);
}
