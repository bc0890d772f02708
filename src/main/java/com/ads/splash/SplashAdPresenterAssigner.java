package com.ads.splash;

import com.c.a.a.f.splash.SplashPresenter;

public class SplashAdPresenterAssigner {
	final SplashActivityBase activity;
	
	public SplashAdPresenterAssigner(SplashActivityBase splashActivityBase) {
		this.activity = splashActivityBase;
	}
	
	private SplashActivityBase getActivity() {
		return activity;
	}

	/**
	 * The scheduler must already be started or this throws NullPointerException.
	 */
	public void assignPresenter(SplashPresenter adPresenter) {
		activity.getSplashActivityScheduler().setAdPresenter(adPresenter);
		// Calls onAssigned right after assigning, with the scheduler, so the presenter can go on
		// to its next step.
		adPresenter.onAssigned(getActivity().getSplashActivityScheduler());
	}
}
