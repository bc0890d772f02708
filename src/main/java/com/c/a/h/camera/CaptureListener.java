package com.c.a.h.camera;

import android.graphics.Bitmap;

/**
 * Implemented by the activity; CameraPreview posts both calls to its handler's thread.
 */
public interface CaptureListener {
	/**
	 * Called when progress updated.
	 * @param progress progress
	 * @param total total
	 */
	void onProgress(int progress, int total);
    /**
     * A callback called after {@code CameraPreview} finishes taking a picture, 
     * including decoding the image to RGB.
     * @param bitmap captured and decoded {@code Bitmap}
     */
    void onFinish(Bitmap bitmap);
}
