/*
 * Remembers whether the app has launched before: query it, then mark it.
 */
package com.ads.splash;

public interface FirstLaunchRecorder {

	public boolean isFirstLaunch();

	public void markLaunched();

}
