package com.c.a.h.camera;

import android.graphics.Bitmap;
import android.hardware.Camera;

/**
 * A simple wrapper for android.hardware.Camera to provide easy operations
 * for capturing a still picture and getting AutoFocus callback;
 */
@SuppressWarnings("deprecation")
public class CameraCapturer {
	// Private constructor to force everyone to use the 1-argument constructor
	private CameraCapturer() {}
	
	private Camera camera;
	
	/**
	 * Provide access to {@code camera} to capture, hold and process.
	 * @param camera camera instance
	 */
	public CameraCapturer(Camera camera) {
		this.camera = camera;
	}
	
	/**
	 * Null data goes straight to onCaptured with null, which the activity treats as a retry.
	 */
	final void processFrame (final byte[] data, final CaptureCallback callback) {
		if (data == null) {
			callback.onCaptured(this, null);
		} else {
			// The frame is assumed to be at the current preview size in NV21 layout.
			final Camera.Size previewSize = camera.getParameters().getPreviewSize();
			final int width  = previewSize.width;
			final int height = previewSize.height;
			final int steps = callback.getProgressSteps(this, previewSize);
			
			// Decode on a separate thread so progress can be reported meanwhile
			new Thread(new Runnable() {
				@Override
				public void run() {
					// One ARGB pixel per luma sample, e.g. 640x480 gives 307200 ints.
					int[] dst = new int[width*height];  

					// Decode Yuv data to integer array  
					decodeYuv(dst, data, width, height, steps, new DecodeProgressListener() {
						@Override
						public void onDecodeProgress(int progress, int total) {
							callback.onCaptureProgress(CameraCapturer.this, progress, total);
						}
					});

					// Get bitmap
					final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
					bitmap.setPixels(dst, 0, width, 0, 0, width, height);
					
					// Call callback
					callback.onCaptured(CameraCapturer.this, bitmap);
				}
			}).start();
		}
	}

	public static void decodeYuv(
			int[] rgba
			, byte[] yuv420sp
			, int width
			, int height
			, int steps
			, DecodeProgressListener listener) {
		final int frameSize = width * height;

		int y1192, r, g, b;
		int u = 0;
		int v = 0;
		int y = 0;

		if (steps < 0) steps = 100;
		final int total = steps;
		// Progress is reported each time another 1/total of the pixels is done, e.g. 307200 pixels
		// with 100 steps reports every 3072.
		int nextStep = frameSize * 1 / total;
		int step = 0;
		int counter = 0;

		for (int j = 0, yp = 0; j < height; j++) {
			// Chroma rows follow the luma plane, one interleaved V,U row per two luma rows.
			int uvp = frameSize + (j >> 1) * width;
			for (int i = 0; i < width; i++, yp++) {
				y = (0xff & yuv420sp[yp]) - 16;
				if (y < 0) y = 0;
				// Every 2 pixels in horizontal share 1 u and 1 v correspondingly
				if ((i & 1) == 0) {
					v = (0xff & yuv420sp[uvp++]) - 128;
					u = (0xff & yuv420sp[uvp++]) - 128;
				}
				
				// Fixed point with 10 fractional bits; 1192 is about 1.164 times 1024.
				y1192 = 1192 * y;
				r = (y1192 + 1634 * v);
				g = (y1192 - 833 * v - 400 * u);
				b = (y1192 + 2066 * u);
				
				// Clamps to 18 bits, i.e. 8 bits of color after the 10-bit shift.
				r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
				g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
				b = b < 0 ? 0 : (b > 262143 ? 262143 : b);

				// Each shift drops the 10 fractional bits and moves the byte into its channel
				// slot.
				rgba[yp] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);

				counter++;
				if (counter >= nextStep) {
					step++;
					listener.onDecodeProgress(step, total);
					nextStep = (step + 1) * frameSize / total;
				}
			}
		}
	}

	private void setPreviewCallback(final CaptureCallback callback) {
		// One-shot: only the next preview frame is delivered, after which the callback is cleared.
		camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
			@Override
			public void onPreviewFrame(byte[] data, Camera camera) {
				// Notify listener immediately, then process the frame
				callback.onCaptureStart(CameraCapturer.this);
				processFrame(data, callback);
			}
		});
	}
	
	/**
	 * Instruct the camera driver to focus the camera and alert you when it is done.
	 * 
	 * @param callback callback when focus is locked
	 */
	public void autoFocus(final Camera.AutoFocusCallback callback) {
		camera.autoFocus(new Camera.AutoFocusCallback() {
			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				// Clears the pending autofocus callback so it fires once.
				camera.autoFocus(null);
				callback.onAutoFocus(success, camera);
			}
		});
	}
	
	/**
	 * Capture the next preview frame as an array of RGBA, with callback {@code callback}.
	 * 
	 * @param callback callback called when capture is completed
	 */
	public void capture(final CaptureCallback callback) {
		setPreviewCallback(callback);
	}
	
}
