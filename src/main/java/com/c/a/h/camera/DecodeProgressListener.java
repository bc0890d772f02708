package com.c.a.h.camera;

/**
 * Provides callback when the progress of the decoding is updated.
 */
public interface DecodeProgressListener {
	/**
	 * Callback called when the progress of the decoding is updated, 
	 * typically implemented as "listener.onProgress(progress, total);"
	 * 
	 * @param progress current progress
	 * @param total number of progress
	 */
	void onDecodeProgress(int progress, int total);
}
