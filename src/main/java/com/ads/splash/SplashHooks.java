/*
 * Callbacks the splash activity calls for finish, tracking and skip requests.
 */
package com.ads.splash;

public interface SplashHooks {
	public void onFinishRequested();

	public void onTrackingRequested();

	public void onSkipRequested();
}
