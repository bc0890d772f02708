/*
 * Base screen for taking a still photo: it runs a full-screen landscape camera preview and, on the
 * shutter, can wait for the phone to be steady before grabbing one preview frame. The captured
 * bitmap comes back through onFinish on the main thread and is shown for confirmation. It is
 * rotated a quarter turn when the orientation was portrait at the moment of the press. Saving is
 * left to subclasses through save, while retake or cancel restarts the preview. Orientation and
 * flash choices come from CameraPreferences, and the orientation icon is refreshed on every sensor
 * event.
 */
package com.c.a.h.camera;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.c.a.resources.DrawableIds;
import com.c.a.resources.LayoutIds;
import com.c.a.resources.ViewIds;

@Deprecated
@SuppressWarnings("deprecation")
public abstract class CameraActivity extends Activity 
	implements SensorEventListener, CaptureListener {
    CameraPreview mCameraPreview;
    public ProgressBar mProgressBar;
    public OrientationSensor mOrientationSensor;
    
    private ImageView      shutterButton;
    private ImageView      orientationModeButton;
    private ImageView   	 previewView;
    private View           confirmView;
    
    private Bitmap originalBitmap;
    private Bitmap bitmap;

    /**
     * Orientation frozen when the shutter is pressed, so that sensor changes during the capture do
     * not affect the rotation applied in onFinish.
     */
    private boolean isOrientationPortraitOnShutter;
    
    private CameraPreferences mPreferences;
    
    // Bit value 2 of the orientation setting: follow the sensor
    private boolean isOrientationModeAuto() {
		return (mPreferences.getOrientation() & 2) != 0;
	}

	// Bit value 1 of the orientation setting: fixed portrait
	private boolean isOrientationPort() {
		return (mPreferences.getOrientation() & 1) != 0;
	}

	private void progressStart() {
		resetProgress();
        showProgress(true);
	}
    
	private void resetProgress() {
		mProgressBar.setProgress(0);
	}
    
    protected abstract void save(Bitmap bitmap, Bitmap originalBitmap);
	final void enableActionButtons() {
        setActionButtonsEnabled(true);
    }
	private void disableActionButtons() {
        setActionButtonsEnabled(false);
    }
	/**
	 * Returns the screen to live preview after a failed capture or a retake: progress hidden,
	 * confirmation hidden, buttons back on and preview restarted. The capture flag is cleared so
	 * the next startCapture is not ignored.
	 */
	private void resumeCamera() {
    	mProgressBar.setVisibility(View.GONE);
        setPreviewVisible(false);
        enableActionButtons();
        mCameraPreview.startPreview();
        mCameraPreview.endCapture();
    }

    private void setActionButtonsEnabled(boolean enabled) {
        shutterButton.setEnabled(enabled);
        orientationModeButton.setEnabled(enabled);
    }

    private void setFlashMode() {
        String[] modes = new String[] { Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_AUTO };
        // The stored flash value picks an entry by remainder, so the default 2 selects
        // FLASH_MODE_AUTO and 3 would wrap to FLASH_MODE_OFF.
        String mode = modes[mPreferences.getFlash() % modes.length];
        mCameraPreview.setFlashMode(mode);
    }

    private void setIconOrientation() {
        // Picks one of four icons from the auto or fixed mode and the effective orientation from
        // isPortrait, so in auto mode the icon follows the sensor.
        boolean auto = isOrientationModeAuto();
        boolean port = isPortrait();
        int res;
        if (auto) {
			if (port) {
				res = DrawableIds.imagepicker_deprecated_icon_orientation_auto_port;
			} else {
				res = DrawableIds.imagepicker_deprecated_icon_orientation_auto_land;
			}
		} else {
			if (port) {
				res = DrawableIds.imagepicker_deprecated_icon_orientation_fix_port;
			} else {
				res = DrawableIds.imagepicker_deprecated_icon_orientation_fix_land;
			}
		}
        orientationModeButton.setImageResource(res);
    }

    private void setPreviewVisible(boolean visible) {
        // Preview image and confirm controls show and hide together; INVISIBLE keeps their layout
        // space.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        previewView.setVisibility(visibility);
        confirmView.setVisibility(visibility);
    }

	private void showProgress(boolean visible) {
		mProgressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onButtonCancel(View view) {
    	retake();
    }

    public void onButtonOrientation(View view) {
        // Cycle through the three orientation settings
        int orientation = (mPreferences.getOrientation() + 1) % 3;
        // Settings are 0 fixed landscape, 1 fixed portrait and 2 auto; from the default 2 the next
        // press gives 0.
        mPreferences.setOrientation(orientation);
        setIconOrientation();
    }

    public void onButtonSave(View view) {
        // Passes the possibly rotated copy first and the unrotated frame second; bitmap is null
        // again after a retake.
        save(bitmap, originalBitmap);
    }

    public void onButtonShutter(View view) {
        isOrientationPortraitOnShutter = isPortrait();

    	progressStart();
        disableActionButtons();
        setFlashMode();
        // With stability off the capture starts now; otherwise the detector uses its default 5000
        // ms timeout, because this startDetection overload passes -1.
        if (!mPreferences.isStability()) {
            mCameraPreview.startCapture();
		} else {
			StabilityDetector detector = StabilityDetector.fromContext(this);
			// With no accelerometer the detector is null, and the capture starts at once.
			if (detector != null) {
				// Only continue if StabilityDetector is initalized successfully
				detector.startDetection(new StabilityListener() {
					@Override
					public void onStable(boolean result) {
						// If the phone never settled within the timeout no capture happens;
						// progress is hidden and the buttons come back while the preview keeps
						// running.
						if (result) {
							mCameraPreview.startCapture();
						} else {
							showProgress(false);
							enableActionButtons();
						}
					}
				});
			} else {
				mCameraPreview.startCapture();
			}
		}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is always landscape; portrait is judged by the sensor or the setting, not by
        // the display, and handled by rotating the result.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(LayoutIds.imagepicker_deprecated_camera);

        mProgressBar = (ProgressBar) findViewById(ViewIds.ProgressBar);
        shutterButton = (ImageView) findViewById(ViewIds.iconShutter);
        orientationModeButton = (ImageView) findViewById(ViewIds.iconOrientationMode);
        previewView = (ImageView) findViewById(ViewIds.imagePreviewView);
        confirmView = findViewById(ViewIds.confirmView);
        
        // The activity itself receives the sensor events; onSensorChanged hands them back to
        // OrientationSensor.update.
        mOrientationSensor = new OrientationSensor(this, this);
        mPreferences = new CameraPreferences(this);
        
        // Preferences must already exist here, since setIconOrientation reads them.
        setIconOrientation();
        
        mCameraPreview = new CameraPreview(this, new Handler(), this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		FrameLayout cameraLayout = (FrameLayout) findViewById(ViewIds.camera_frame);
		// Index 0 puts the camera surface beneath any views already in the frame, so they draw
		// over it.
		cameraLayout.addView(mCameraPreview, 0, params);
    }
    
    @Override
    public void onFinish(Bitmap bitmap) {
		showProgress(false);
        // A null bitmap means no frame was obtained, either no camera or no preview data, so the
        // preview is simply resumed.
        if (bitmap == null) {
            resumeCamera();
        } else {
            originalBitmap = bitmap;
            previewView.setImageBitmap(bitmap);

            Bitmap newBitmap;
            // Example: a 640x480 frame taken while portrait becomes 480x640 after the 90-degree
            // turn.
            if (isOrientationPortraitOnShutter) {
            	Matrix matrix = new Matrix();
                matrix.postRotate(90);
                newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else {
            	newBitmap = bitmap;
            }
            
            this.bitmap = newBitmap;
            
            setPreviewVisible(true);
        }
    }
	
    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera and stops sensor updates; onResume reopens both.
        mCameraPreview.pause();
        mOrientationSensor.pause();
    }

    @Override
	public void onProgress(int progress, int total) {
		// Max is set first so the new progress is not clamped to an old max; with CameraPreview's
		// 100 steps the bar runs from 1 to 100.
		mProgressBar.setMax(total);
		mProgressBar.setProgress(progress);
	}
    
    @Override
    public void onResume() {
        super.onResume();
        mCameraPreview.resume();
        mOrientationSensor.register();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Both accelerometer and orientation events arrive here; only orientation events change
        // the portrait decision.
        mOrientationSensor.update(event);
        setIconOrientation();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the pause release; CameraPreview only releases while it still holds a camera, so
        // a second call does nothing there.
        mCameraPreview.stop();
        mOrientationSensor.stop();
    }
    
    public boolean isPortrait() {
		boolean isOrientationModeAuto = isOrientationModeAuto();
		boolean isOrientationPort = isOrientationPort();
		// Auto mode returns the sensor's last non-flat decision; fixed mode returns bit 1 of the
		// setting, so 0 means landscape and 1 portrait.
		return isOrientationModeAuto ? mOrientationSensor.isPortrait() : isOrientationPort;
	}
    
    protected void retake() {
		// Clears the rotated copy so a later save cannot reuse the discarded picture;
		// originalBitmap stays until the next capture replaces it.
		bitmap = null;
		resumeCamera();
	}
}
