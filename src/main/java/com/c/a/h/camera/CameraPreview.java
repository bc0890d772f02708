/*
 * Owns the camera for the activity: it opens the camera when its surface is created, runs the
 * preview on that surface, and releases the camera on pause, stop or surface loss. A capture first
 * auto-focuses, then grabs one preview frame through a new CameraCapturer. Progress and the final
 * bitmap are forwarded to the CaptureListener by posting to the handler, so the listener runs on
 * that handler's thread. The capturing flag stays set until endCapture, which blocks repeated
 * captures.
 */
package com.c.a.h.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@Deprecated
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, CaptureCallback {
	CaptureListener listener;
    public Camera camera;
    /**
     * Tracks whether the preview is running, so startPreview and stopPreview each act at most once
     * in a row.
     */
    private boolean previewing;
    /**
     * True between surfaceCreated and surfaceDestroyed; resume uses it to reopen the camera
     * without waiting for a new surface.
     */
    private boolean surfaceReady;
    private CameraCapturer capturer;
    private boolean capturing = false;
    private SurfaceHolder holder;
    private Handler handler;

    public CameraPreview(Context context, Handler handler, CaptureListener listener) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.handler = handler;
        this.listener = listener;
        initHolder();
    }

    private void initHolder() {
		holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	private void stopPreview() {
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void createCapturer() {
		capturer = new CameraCapturer(camera);
	}

    final void capturePicture() {
    	capturer.capture(this);
	}

    public void resume() {
        if (surfaceReady) {
            // After a pause the surface can survive while the camera was released, so the camera
            // is reopened by calling surfaceCreated directly.
            surfaceCreated(holder);
            startPreview();
        } else {
            // Otherwise the holder callback opens the camera once the surface exists.
            initHolder();
        }
    }
    
    @Override
    public void onCaptureStart(CameraCapturer capturer) {
    	// Stopping the preview freezes the displayed frame until the activity's resumeCamera
    	// restarts it.
    	if (capturing) {
    		// Stop the preview while the captured frame is processed
			stopPreview();
		}
	}
    
    @Override
    public void onCaptured(final CameraCapturer capturer, final Bitmap result) {
    	// Posting moves the result from the decoding thread, or from the camera callback for null
    	// data, to the handler's thread.
    	handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onFinish(result);
			}
		});
    }

    @Override
	public int getProgressSteps(CameraCapturer capturer, Camera.Size previewSize) {
		// The activity's progress bar gets total 100 and sees steps 1 to 100.
		return 100;
	}
    
    @Override
    public boolean onCaptureProgress(final CameraCapturer capturer, final int progress, final int total) {
    	handler.post(new Runnable() {
    		@Override
    		public void run() {
    			listener.onProgress(progress, total);
    		}
    	});
		return capturing;
	}
    
    public void pause() {
        releaseCamera();
    }

    public void stop() {
        releaseCamera();
    }

    public void startPreview() {
        // Without an open camera (none, or it failed in surfaceCreated) there is nothing to start.
        if (!previewing && camera != null) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void startCapture() {
    	if (camera == null) {
    		// No frame can come without a camera: report none, so the activity restores its controls.
    		listener.onFinish(null);
    	} else if (!capturing) {
    		// A fresh capturer wraps the camera held now, since each resume opens a new Camera
    		// object.
    		createCapturer();
    		capturing = true;
    		capturer.autoFocus(new Camera.AutoFocusCallback() {
    			@Override
    			public void onAutoFocus(boolean success, Camera camera) {
    				// The focus result is ignored: the frame is taken whether or not focus
    				// succeeded.
    				capturePicture();
    			}
    		});
		}
	}

    public void endCapture() {
		capturing = false;
	}
    
    public void setFlashMode(String mode) {
        if (camera != null) {
            FlashSupport.setFlashMode(camera, mode);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder,
            int format, int width, int height) {
    	// Apply the new preview size with the preview stopped
    	stopPreview();
    	try {
    		// This throws if the camera is null or the device rejects the requested size; either
    		// way the exception is swallowed and the preview restarts with the current parameters.
    		Camera.Parameters parameters = camera.getParameters();
    		parameters.setPreviewSize(width, height);
    		camera.setParameters(parameters);
    	} catch (Exception e) {
    	}
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, acquire the camera and tell it where to draw. Open gives
        // null on a device without a back camera.
        camera = Camera.open();
        try {
            // If open returned null this call throws, and releaseCamera then does nothing.
            camera.setPreviewDisplay(holder);
        } catch (Exception exception) {
            releaseCamera();
        }
        surfaceReady = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Surface will be destroyed when we return, so stop the preview.
        releaseCamera();
        surfaceReady = false;
    }

}
