package com.c.a.h.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.List;

/**
 * Detect movement by accelerometer
 */
public class StabilityDetector implements SensorEventListener {
	SensorManager sensorManager;
	Sensor accelerometer;

	/**
	 * Initialize with {@code SensorManager} and {@code accelerometer Sensor}.
	 * @param sm sensor manager
	 * @param accelerometer accelerometer sensor
	 */
	public StabilityDetector(SensorManager sm, Sensor accelerometer) {
		// Only accelerometer readings make sense for the magnitude compared below.
		if (accelerometer.getType() != Sensor.TYPE_ACCELEROMETER) {
			throw new IllegalArgumentException("sensor type must be TYPE_ACCELEROMETER");
		}

		this.sensorManager = sm;
		this.accelerometer = accelerometer;
	}

	/**
	 * Get an instance of {@code StabilityDetector} from {@code Context}.
	 * @param context context providing the sensor service
	 * @return
	 *     {@code StabilityDetector} if created successfully,
	 *     {@code null} otherwise
	 */
	public static StabilityDetector fromContext(Context context) {
		return fromManager((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
	}

	/**
	 * Get an instance of {@code StabilityDetector} from {@code SensorManager}.
	 * @param sm sensor manager
	 * @return
	 *     {@code StabilityDetector} if created successfully,
	 *     {@code null} otherwise
	 */
	public static StabilityDetector fromManager(SensorManager sm) {
		List<Sensor> accelerometers = sm.getSensorList(Sensor.TYPE_ACCELEROMETER);
		// Null signals no accelerometer; callers must check it.
		if (accelerometers.size() == 0) {
			return null;
		}
		Sensor accelerometer = accelerometers.get(0);
		return new StabilityDetector(sm, accelerometer);
	}
	
	/**
	 * The sensor callback and the waiting thread both touch the magnitude, hence the lock.
	 */
	private Object lock = new Object();
	private double lastMagnitudeSquared;
	
	private void setMagnitude(double magnitudeSquared) {
		synchronized (lock) {
			lastMagnitudeSquared = magnitudeSquared;
		}
	}
	
	private double getMagnitude() {
		synchronized (lock) {
			return lastMagnitudeSquared;
		}
	}

	/**
	 * Wait for {@code timeout}, detecting stability periodically.
	 * Reports {@code true} to {@code listener} if stability is detected,
	 * called from the thread launched in {@code startDetection}.
	 * @param timeout timeout in milliseconds
	 * @param listener {@code StabilityListener} to handle result
	 */
	final void waitForStability(long timeout, StabilityListener listener) {
		// Non-positive timeouts, such as the -1 from the one-argument overload, become 5000 ms.
		if (timeout <= 0) timeout = 5000;
		
		double lastMagnitude = getMagnitude();
		
		// Largest change between two readings that still counts as stable.
		final int threshold = 3;
		// Wake the thread periodically to detect stability
		final int sleepms = 10;
		// Counter for stability
		int count = 0;
		
		long deadline = System.currentTimeMillis() + timeout;
		
		// Runs on a background thread; interrupts are swallowed, so only the timeout ends the loop
		// early.
		while (System.currentTimeMillis() < deadline) {
			try {
				Thread.sleep(sleepms);
			} catch (InterruptedException e) {
				
			}
			final double currentMagnitude = getMagnitude();
			final double diff = Math.abs(lastMagnitude - currentMagnitude);
			// The squared magnitude is compared, in units of (m/s^2)^2, so a 3 change is small
			// near gravity's value of about 96.
			if (diff < threshold) {
				count++;
				// Needs 30 stable readings in a row, about 300 ms at 10 ms per sleep.
				if (30 <= count) {
                    // The phone is in the state of stability
					listener.onStable(true);
					return;
				}
			} else {
				// Reset count, not stable yet
				count = 0;
			}
			lastMagnitude = currentMagnitude;
		}
		listener.onStable(false);
	}

	/**
	 * Start detection of movements.
	 * @param timeout timeout in milliseconds
	 * @param handler {@code Handler} used to deliver the result
	 * @param listener listener notified with the result
	 */
	public void startDetection(final long timeout, final Handler handler, final StabilityListener listener) {
		// Created on the calling thread, which must have a Looper; unregistering is posted back
		// there.
		final Handler localHandler = new Handler();
		
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
		
		new Thread(new Runnable() {
            @Override
            public void run() {
				waitForStability(timeout, new StabilityListener() {
					@Override
					public void onStable(final boolean result) {
						// Unregister sensor listener
						localHandler.post(new Runnable() {
							@Override
							public void run() {
								sensorManager.unregisterListener(StabilityDetector.this, accelerometer);
								// The result goes through the caller's handler after the listener
								// is removed, so no readings arrive afterwards.
								notifyResult(result, handler, listener);
							}
						});
					}
				});
			}
		}).start();
	}

	/**
	 * Start detection of movements.
	 * @param timeout timeout in milliseconds
	 * @param listener listener notified with the result
	 */
	public void startDetection(long timeout, StabilityListener listener) {
		startDetection(timeout, new Handler(), listener);
	}
	
	/**
	 * Start detection of movements.
	 * @param listener listener notified with the result
	 */
	public void startDetection(StabilityListener listener) {
		startDetection(-1, listener);
	}
	
	/**
	 * Notify the result of movement detection through {@code handler}.
	 * @param result result of detection
	 * @param handler {@code Handler} to post the result to
	 * @param listener listener
	 */
	private void notifyResult(final boolean result, Handler handler, final StabilityListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onStable(result);
			}
		});
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracyValue) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Squared length of the acceleration vector; the square root is skipped since only
		// differences are compared.
		double magnitudeSquared = (double) event.values[0]*event.values[0] +
				(double) event.values[1]*event.values[1] +
				(double) event.values[2]*event.values[2];
		setMagnitude(magnitudeSquared);
	}

}
