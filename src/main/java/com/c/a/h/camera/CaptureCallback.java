package com.c.a.h.camera;

import android.graphics.Bitmap;
import android.hardware.Camera;

public interface CaptureCallback {
	/**
	 * Number of progress reports during decoding; negative values fall back to 100.
	 */
	int getProgressSteps(CameraCapturer capturer, Camera.Size previewSize);
	
	/**
	 * Callback called when an image starts processing.
	 * @param capturer capturer that took the frame
	 */
	void onCaptureStart(CameraCapturer capturer);
	
	/**
	 * Callback called when an image is finished processing.
	 * Typically implemented as "listener.onFinish(bitmap);"
	 * @param capturer capturer that took the frame
	 * @param bitmap decoded image, or {@code null} if no frame data was received
	 */
	void onCaptured(CameraCapturer capturer, Bitmap bitmap);
	
	/**
	 * Callback called when progress is updated during processing
	 * and return a boolean value about whether it is capturing.
	 * @param capturer capturer that took the frame
	 * @param progress current progress
	 * @param total number of progress steps
	 * @return whether capturing is still in progress
	 */
	boolean onCaptureProgress(CameraCapturer capturer, int progress, int total);
}
