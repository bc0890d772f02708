/*
 * Hook that long work calls between steps; it throws to abort once the job is cancelled.
 */
package com.app.resources;

public interface CancelCheck {
	void check();
}
