/*
 * Starts the main activity from the minimum-time callback or from the timeout, whichever comes
 * first.
 */
package com.c.a.a.f.splash;

/**
 * Shows no ad: starts the main activity once the minimum splash time has passed.
 */
public class NoAdSplashPresenter implements SplashPresenter {
	private final MainActivityStarter starter;
	private SplashScheduler scheduler;
	private boolean started;

	private final Runnable startMain = new Runnable() {
		@Override
		public void run() {
			startMain();
		}
	};

	public NoAdSplashPresenter(MainActivityStarter starter) {
		this.starter = starter;
	}

	@Override
	public void onAssigned(SplashScheduler scheduler) {
		this.scheduler = scheduler;
		scheduler.runAfterMinimumTime(startMain);
	}

	@Override
	public void onTimeout(SplashScheduler scheduler) {
		this.scheduler = scheduler;
		startMain();
	}

	private void startMain() {
		// The started flag lets only the first caller through; that caller also removes the other
		// pending callback and stops the scheduler's timeout.
		if (started) return;
		started = true;
		scheduler.cancel(startMain);
		scheduler.finish();
		starter.startMain();
	}
}
