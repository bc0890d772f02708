package com.c.a.a.f.splash;

import android.app.Activity;

import com.c.a.a.ads.Ad;
import com.c.a.a.ads.AdLoadListener;
import com.c.a.a.ads.AdShowListener;

/**
 * Loads an interstitial while the splash is up and shows it as soon as it arrives; the main
 * activity starts when the ad is closed. Without an ad (load refused or failed, or not loaded
 * within the scheduler's ad wait time) the main activity starts after the minimum splash time.
 */
public class SplashAdPresenter implements SplashPresenter {
	private final Activity activity;
	private final Ad ad;
	private final MainActivityStarter starter;
	private SplashScheduler scheduler;
	private boolean showing;
	private boolean gaveUp;
	private boolean finished;

	private final Runnable finishTask = new Runnable() {
		@Override
		public void run() {
			finish();
		}
	};

	private final Runnable adWaitTimeout = new Runnable() {
		@Override
		public void run() {
			giveUp();
		}
	};

	private final AdLoadListener loadListener = new AdLoadListener() {
		@Override
		public void onAdReceived(Ad loaded) {
			if (gaveUp || finished) return;
			scheduler.cancel(adWaitTimeout);
			if (activity.isFinishing()) {
				finish();
				return;
			}
			showing = ad.show(activity, showListener);
			if (!showing) {
				giveUp();
			}
		}

		@Override
		public void onAdFailed(Ad failed) {
			scheduler.cancel(adWaitTimeout);
			giveUp();
		}
	};

	private final AdShowListener showListener = new AdShowListener() {
		@Override
		public void onAdClosed(Ad closed) {
			showing = false;
			finish();
		}

		@Override
		public void onLeftApplication(Ad left) {
			// the user went to the ad's target; the main activity is waiting on return
			finish();
		}
	};

	public SplashAdPresenter(Activity activity, Ad ad, MainActivityStarter starter) {
		this.activity = activity;
		this.ad = ad;
		this.starter = starter;
	}

	@Override
	public void onAssigned(SplashScheduler scheduler) {
		this.scheduler = scheduler;
		if (scheduler.isTimedOut()) {
			finish();
		} else if (!ad.load(activity, loadListener)) {
			// false means no load callback will come
			giveUp();
		} else {
			scheduler.postDelayed(adWaitTimeout, scheduler.getAdWaitTime());
		}
	}

	@Override
	public void onTimeout(SplashScheduler scheduler) {
		this.scheduler = scheduler;
		// an ad on screen is left for the user to close
		if (!showing) {
			finish();
		}
	}

	private void giveUp() {
		if (gaveUp) return;
		gaveUp = true;
		scheduler.runAfterMinimumTime(finishTask);
	}

	private void finish() {
		if (finished) return;
		finished = true;
		scheduler.cancel(adWaitTimeout);
		scheduler.cancel(finishTask);
		scheduler.finish();
		if (!showing) {
			ad.destroy();
		}
		starter.startMain();
	}
}
