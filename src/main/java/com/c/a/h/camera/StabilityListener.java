package com.c.a.h.camera;

/**
 * Delivered on the thread of the handler given to startDetection.
 */
public interface StabilityListener {
	/**
	 * The result of movement detection
	 * @param result {@code true} if stable, {@code false} otherwise.
	 */
	void onStable(boolean result);
}
