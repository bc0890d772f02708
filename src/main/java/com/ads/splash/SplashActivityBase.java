/*
 * Base activity that shows the splash view and holds the single splash scheduler and the presenter
 * assigner. It builds the tracking runner, the splash ad builder and intents to the main activity.
 * The assigner is created in onCreate. The scheduler must be started before a presenter is
 * assigned, because assigning reads it.
 */
package com.ads.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.c.a.a.f.ads.AppLaunchGate;
import com.c.a.a.f.ads.HomeIconConfig;
import com.c.a.a.f.ads.SplashAdBuilder;
import com.c.a.a.f.ads.SplashAdHelper;
import com.c.a.a.f.ads.SplashViewBuilder;
import com.c.a.a.f.splash.SplashScheduler;
import com.sdk.app.boot.BootConfig;

public class SplashActivityBase extends Activity {
	private SplashScheduler scheduler;
	private SplashAdPresenterAssigner splashAdPresenterAssigner;

	public SplashScheduler getSplashActivityScheduler() {
		return scheduler;
	}

	protected SplashAdPresenterAssigner getSplashAdPresenterAssigner() {
		return splashAdPresenterAssigner;
	}

	protected Intent newIntentToStartMainActivity(
			Class<? extends Activity> clazz) {
		return new Intent(this, clazz);
	}

	protected AppLaunchGate newOpenXTrackerRunner(String appIdHomeIcon) {
		HomeIconConfig homeIconConfig;
		// A null or empty app id uses HomeIconConfig's constructor that takes only the activity.
		if (TextUtils.isEmpty(appIdHomeIcon)) {
			homeIconConfig = new HomeIconConfig(this);
		} else {
			homeIconConfig = new HomeIconConfig(this, appIdHomeIcon);
		}
		return new AppLaunchGate(homeIconConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		splashAdPresenterAssigner = new SplashAdPresenterAssigner(this);
	}

	protected void overridePendingTransitionForMainActivity() {
		overridePendingTransition(0, 0);
	}

	protected void setContextViewWithSplashImage() {
		SplashViewBuilder builder = new SplashViewBuilder(this);
		View contentView = builder.getView();
		setContentView(contentView);
	}

	protected SplashAdBuilder setupSGInterstitial() {
		return new SplashAdBuilder(this).build();
	}

	public void startMainActivity(Intent intent) {
		// Finishing right after the start takes the splash off the back stack, and
		// overridePendingTransition(0, 0) then turns off the switch animation.
		startActivity(intent);
		finish();
		overridePendingTransitionForMainActivity();
	}

	public void startMainActivity(Class<? extends Activity> clazz) {
		startMainActivity(newIntentToStartMainActivity(clazz));
	}

	protected void startSplashActivityScheduler() {
		// A fixed scheduler: the splash shows at least 1000 ms, waits up to 2000 ms for an ad and
		// moves on after 5000 ms.
		this.startSplashActivityScheduler(new SplashScheduler(
				1000, 2000, 5000));
	}

	protected void startSplashActivityScheduler(SplashScheduler scheduler) {
		// A scheduler can be started only once per activity; a second call throws
		// IllegalStateException.
		if (this.scheduler != null)
			throw new IllegalStateException("already started");
		this.scheduler = scheduler;
		scheduler.start();
	}	

	protected boolean unlockFeatures(BootConfig features, Runnable runnable) {
		return SplashAdHelper.showAdThen(this, features, runnable);
	}
}
