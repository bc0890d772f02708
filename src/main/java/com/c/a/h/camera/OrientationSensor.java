/*
 * Tracks whether the device is held in portrait, using pitch and roll from the orientation sensor.
 * It finds the first accelerometer and orientation sensor and registers a caller-supplied listener
 * for both. It relies on that listener passing every event back to update. Accelerometer events
 * only record the squared magnitude, while orientation events recompute the flat and portrait
 * flags. While the device lies flat, the last portrait decision is kept.
 */
package com.c.a.h.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

class OrientationSensor {
	public Sensor accelerometer;
	public Sensor orientationSensor;
	private float[] gravity = {0F, 0F, 0F};
	public double magnitudeSquared;
	private float[] orientationValues = new float[3];

	private float minTilt = 0;
	private boolean portrait;
	private boolean landscape;
	private boolean flat;
	private SensorManager sensorManager;
	private SensorEventListener listener;

	public OrientationSensor(Context context, SensorEventListener listener) {
		this((SensorManager) context.getSystemService(Context.SENSOR_SERVICE), listener);
	}

	public OrientationSensor(SensorManager manager, SensorEventListener listener) {
		sensorManager = manager;
		this.listener = listener;

		// With no SensorManager both sensors stay null and register does nothing.
		if (manager != null) {
			List<Sensor> accelerometers = manager.getSensorList(Sensor.TYPE_ACCELEROMETER);
			if (accelerometers.size() > 0) {
				accelerometer = accelerometers.get(0);
			}

			List<Sensor> orientationSensors = manager.getSensorList(Sensor.TYPE_ORIENTATION);
			if (orientationSensors.size() > 0) {
				orientationSensor = orientationSensors.get(0);
			}
		}
	}

	public void register() {
		if (accelerometer != null) {
			sensorManager.registerListener(listener, accelerometer,
					SensorManager.SENSOR_DELAY_FASTEST);
		}
		if (orientationSensor != null) {
			sensorManager.registerListener(listener, orientationSensor,
					SensorManager.SENSOR_DELAY_FASTEST);
		}
	}
	
	public void update(SensorEvent event) {
		float[] values = event.values;
    	for (int i = 0; i < 3; i++) {
    		// Truncates toward zero to two decimals, in place in the event's own array: 12.3456
    		// becomes 12.34 and -0.019 becomes -0.01.
    		values[i] = ((int)(values[i]*100)/(float)100);
    	}
		
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// gravity holds the event's array itself, so values[0] and gravity[0] are the same
			// numbers.
			this.gravity = values;
			this.magnitudeSquared = (double) event.values[0]*event.values[0] +
            						(double) this.gravity[1]*this.gravity[1] +
            						(double) this.gravity[2]*this.gravity[2];
		}

		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			orientationValues = values;
			updateOrientation();
		}
		
	}
	
	public void pause() {
		sensorManager.unregisterListener(listener);
	}
	
	public void stop() {
		sensorManager.unregisterListener(listener);
	}
	
	public void updateOrientation() {
        float pitch   = Math.abs(orientationValues[1]);  
        float tilt    = Math.abs(orientationValues[2]);

        // The device counts as flat when both pitch and roll are within 30 degrees of level;
        // otherwise it is portrait when the roll is smaller than the pitch.
        final int THRESHOLD = 30;
        // Folds a pitch near ±180 degrees (face down) onto its distance from 180: pitch -170 gives
        // altPitch 10, so absPitch is 10.
        float altPitch     = Math.abs(180-Math.abs(orientationValues[1]));
        float absPitch     = Math.min(pitch, altPitch);
        float min          = Math.min(absPitch, tilt);
        float max          = Math.max(absPitch, tilt);
        this.flat = max < THRESHOLD;
        if (!this.flat) {
        	// Example: pitch -80 with roll 5 gives absPitch 80, not flat, and 5 < 80 makes it
        	// portrait; roll 70 with pitch 10 makes it landscape. When flat, both flags keep their
        	// old values.
        	portrait = tilt < Math.min(pitch, altPitch);
        	landscape = !this.portrait;
        }

        minTilt = Math.min(tilt, min);
	}
	
	public boolean isPortrait() {
		// False until the first non-flat orientation reading.
		return portrait;
	}
}
