package com.c.a.a.f.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Timing of the splash screen, all on the main thread. The splash stays up at least the minimum
 * time, an ad gets at most the ad wait time to load, and when the maximum time is over the
 * presenter is told to move on.
 */
public class SplashScheduler {
	private final long minimumTime;
	private final long adWaitTime;
	private final long maximumTime;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long startTime;
	private boolean timedOut;
	private SplashPresenter presenter;

	private final Runnable timeout = new Runnable() {
		@Override
		public void run() {
			timedOut = true;
			if (presenter != null) {
				presenter.onTimeout(SplashScheduler.this);
			}
		}
	};

	/**
	 * @param minimumTime shortest time in ms the splash is shown
	 * @param adWaitTime longest time in ms to wait for an ad to load
	 * @param maximumTime time in ms after which the splash moves on in any case
	 */
	public SplashScheduler(long minimumTime, long adWaitTime, long maximumTime) {
		this.minimumTime = minimumTime;
		this.adWaitTime = adWaitTime;
		this.maximumTime = maximumTime;
	}

	public void start() {
		startTime = SystemClock.uptimeMillis();
		handler.postDelayed(timeout, maximumTime);
	}

	/**
	 * A presenter assigned after the maximum time sees isTimedOut() and moves on by itself.
	 */
	public void setAdPresenter(SplashPresenter presenter) {
		this.presenter = presenter;
	}

	public boolean isTimedOut() {
		return timedOut;
	}

	public long getAdWaitTime() {
		return adWaitTime;
	}

	/**
	 * Runs the task once the minimum splash time since start() has passed; at once (posted) if it
	 * already has.
	 */
	public void runAfterMinimumTime(Runnable task) {
		long remaining = startTime + minimumTime - SystemClock.uptimeMillis();
		handler.postDelayed(task, Math.max(0, remaining));
	}

	public void postDelayed(Runnable task, long delayMillis) {
		handler.postDelayed(task, delayMillis);
	}

	public void cancel(Runnable task) {
		handler.removeCallbacks(task);
	}

	/**
	 * Stops the timeout; called when the splash has moved on.
	 */
	public void finish() {
		handler.removeCallbacks(timeout);
	}
}
