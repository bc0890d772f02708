package com.c.a.a.f.splash;

/**
 * Decides what the splash screen does once the scheduler runs: show an ad or go straight on to the
 * main activity.
 */
public interface SplashPresenter {
	/**
	 * Called right after the presenter is assigned to the scheduler; the presenter goes on with
	 * its next step from here.
	 */
	public void onAssigned(SplashScheduler scheduler);

	/**
	 * Called when the scheduler's maximum splash time is over.
	 */
	public void onTimeout(SplashScheduler scheduler);
}
