/*
 * Drives the splash screen from the splash image to the main activity. On each start, track asks
 * the current hooks for tracking. The default hooks start the scheduler once, unlock features, run
 * extra tasks, request a login token, set up the splash ad builder and hand the scheduler a
 * presenter that shows an interstitial or just waits. Ads are skipped on the first launch, which
 * is recorded only when the main activity starts. Subclasses supply the main intent and may
 * override the protected steps.
 */
package com.ads.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ads.mopub.MoPubInterstitialFactory;
import com.c.app.ads.StringResources;
import com.c.a.a.ads.Ad;
import com.c.a.a.ads.AdMobProvider;
import com.c.a.a.ads.AdProvider;
import com.c.a.a.ads.FlurryAdProvider;
import com.c.a.a.ads.NullAdProvider;
import com.c.a.a.f.ads.AppLaunchGate;
import com.c.a.a.f.ads.OnCompleteListener;
import com.c.a.a.f.ads.SplashAdBuilder;
import com.c.a.a.f.splash.MainActivityStarter;
import com.c.a.a.f.splash.NoAdSplashPresenter;
import com.c.a.a.f.splash.SplashAdPresenter;
import com.c.a.a.f.splash.SplashPresenter;
import com.c.a.a.session.ads.AdSpaceNames;
import com.sdk.app.boot.BootConfig;
import com.c.a.login.HandlerHolder;
import com.c.a.login.LoginCallback;

public abstract class AbstractSplashActivity extends SplashActivityBase {
	/**
	 * The defaults send both tracking and skip requests to onFinishOrSkipTracking, and a finish
	 * request closes the activity.
	 */
	protected SplashHooks defaultHooks = new SplashHooks() {
		@Override
		public void onFinishRequested() {
			finish();
		}

		@Override
		public void onTrackingRequested() {
			AbstractSplashActivity.this.onFinishOrSkipTracking();
		}

		@Override
		public void onSkipRequested() {
			AbstractSplashActivity.this.onFinishOrSkipTracking();
		}
	};

	private AppLaunchGate openXTrackerRunner;

	/**
	 * setOpenXTrackerHooks replaces a null argument with defaultHooks.
	 */
	SplashHooks openXTrackerHooks = defaultHooks;

	private FirstLaunchRecorder firstLaunchRecorder;
	
	/**
	 * Takes the first configured source: an AdMob unit id, then a MoPub unit id, then a splash ad
	 * space name. A missing or empty resource counts as unset, and with none set a NullAdProvider
	 * is returned, so the result is never null.
	 */
	protected AdProvider buildInterstitialAdFactory() {
		// check for Admob
		String adUnitId = StringResources.getStringOrDefault(
				AbstractSplashActivity.this,
				"admob_interstitial_unit_id_back", null);
		if (!TextUtils.isEmpty(adUnitId)) {
			return new AdMobProvider(adUnitId);
		}
		
		// check for MoPub
		adUnitId = StringResources.getStringOrDefault(
				AbstractSplashActivity.this,
				"mopub_interstitial_unit_id_back", null);
		if (!TextUtils.isEmpty(adUnitId)) {
			return new MoPubInterstitialFactory(adUnitId);
		}
		
		// fall back to the splash ad space
		String adSpaceName = AdSpaceNames
				.getSplashSpaceName(AbstractSplashActivity.this);
		if (!TextUtils.isEmpty(adSpaceName)) {
			return new FlurryAdProvider(adSpaceName);
		}
	
		// no providers were defined
		return new NullAdProvider();
	}
	
	protected SplashPresenter buildSplashAdPresenter() {
		SplashPresenter presenter;
		MainActivityStarter mainActivityStarter = new MainActivityStarter() {
			@Override
			public void startMain() {
				startMainActivity();
			}
		};
		if (shouldPresentAdvertisement() == false) {
			presenter = new NoAdSplashPresenter(mainActivityStarter);
		} else {
			AdProvider adFactory = buildInterstitialAdFactory();
			// A null ad, as MoPubInterstitialFactory gives without the MoPub SDK, falls back to
			// the no-ad presenter.
			Ad ad = adFactory.createAd();
			if (ad == null) {
				presenter = new NoAdSplashPresenter(mainActivityStarter);
			} else {
				presenter = new SplashAdPresenter(this, ad, mainActivityStarter);
			}
		}
		return presenter;
	}
	
	protected BootConfig getFeaturesUnlockRequestOptions() {
		return null;
	}

	protected FirstLaunchRecorder getFirstLaunchRecorder() {
		// Created lazily, so an override of newFirstLaunchRecorder is used and only one instance
		// is kept.
		if (this.firstLaunchRecorder == null) {
			this.firstLaunchRecorder = newFirstLaunchRecorder();
		}
		return this.firstLaunchRecorder;
	}
	
	protected String getHomeIconAppId() {
		return null;
	}

	protected SplashHooks getOpenXTrackerHooks() {
		return openXTrackerHooks;
	}
	
	protected boolean isAdvertisementEnabled() {
		return true;
	}

	protected boolean isFirstLaunch() {
		return getFirstLaunchRecorder().isFirstLaunch();
	}

	protected boolean isReturningFromOpenXTrackingIntent(Intent intent) {
		boolean result = false;
		if (intent != null) {
		    Uri data = intent.getData();
		    if (data != null) {
		        String host = data.getHost();
		        // Only a data URI whose host is exactly homeiconret counts; no intent or no data
		        // gives false.
		        result = "homeiconret".equals(host);
		    }
		}
		return result;
	}
	
	protected FirstLaunchRecorder newFirstLaunchRecorder() {
		return new SharedPreferencesFirstLaunchRecorder(AbstractSplashActivity.this);
	}

	protected abstract Intent newIntentToStartMainActivity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContextViewWithSplashImage();
	}

	protected void onFinishOrSkipTracking() {
		// Tracking and skip requests can both arrive, and the base class throws on a second
		// scheduler start, so a repeated request returns here.
		if (getSplashActivityScheduler() != null) {
			// scheduler already started, nothing to do
			return;
		}
		startSplashActivityScheduler();
		onStartSplashActivityScheduler();
	}

	protected void onFinishUnlockFeatures() {
		performExtraTasksBeforeInterstitialAd(new Runnable() {
			@Override
			public void run() {
				prepareAndShowInterstitalOrJustWait();
			}
		});
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		track();
	}

	protected void onStartMainActivity() {
		
	}
	
	protected void onStartSplashActivityScheduler() {
		unlockFeatures();
	}
	
	protected void performExtraSetupForSGInterstitial(SplashAdBuilder builder) {

	}

	protected void performExtraTasksBeforeInterstitialAd(Runnable runnable) {
		runnable.run();
	}
	
	protected void prepareAndShowInterstitalOrJustWait() {
		this.setupSGInterstitial(new Runnable() {
			@Override
			public void run() {
				getSplashAdPresenterAssigner().assignPresenter(buildSplashAdPresenter());
			}
		});
	}	

	/**
	 * With no runner yet, a returning intent skips at once. Otherwise it creates the runner and
	 * waits, mapping a true result to a tracking request and false to a skip. If waitFor returns
	 * true, the finish hook also runs at once. Once a runner exists, a returning intent cancels
	 * it.
	 */
	protected void reallyRunOpenXTracker() {
		boolean returnedFromOpenXIntent = isReturningFromOpenXTrackingIntent(this.getIntent());
		if (openXTrackerRunner == null) {
			if (returnedFromOpenXIntent) {
				// when came from home icon intent
				openXTrackerHooks.onSkipRequested();
			} else {
				// first activation
				openXTrackerRunner = newOpenXTrackerRunner(getHomeIconAppId());
				boolean hasOpenXSdk = openXTrackerRunner.waitFor(new OnCompleteListener() {
					@Override
					public void onComplete(boolean result) {
						if (result) {
							openXTrackerHooks.onTrackingRequested();
						} else {
							openXTrackerHooks.onSkipRequested();
						}
					}
				});
				if (hasOpenXSdk) {
					openXTrackerHooks.onFinishRequested();
				}
			}
		} else if (returnedFromOpenXIntent) {
			openXTrackerRunner.cancel();
		}
	}

	protected void setOpenXTrackerHooks(SplashHooks newHooks) {
		openXTrackerHooks = (newHooks == null ? defaultHooks : newHooks);
	}

	protected void setupSGInterstitial(final Runnable runnable) {
		HandlerHolder.getHandler().requestToken(this, new LoginCallback() {
			@Override
			public void onToken(String token) {
				// The builder is made only after the token arrives, and the runnable runs after
				// the subclass hook has set it up.
				SplashAdBuilder builder = setupSGInterstitial();
				performExtraSetupForSGInterstitial(builder.setTargetName(token));
				runnable.run();
			}
		});
		
	}
	
	protected boolean shouldPresentAdvertisement() {
		// Until markLaunched has run once, this is false, so the first run uses the no-ad
		// presenter.
		return !isFirstLaunch() && isAdvertisementEnabled();
	}

	protected void startMainActivity() {
		// This finishes the splash, and the launch is recorded afterwards, so isFirstLaunch stays
		// true until a main start has happened.
		startMainActivity(newIntentToStartMainActivity());
		FirstLaunchRecorder recorder = getFirstLaunchRecorder();
		recorder.markLaunched();
		onStartMainActivity();
	}

	protected void track() {
		openXTrackerHooks.onTrackingRequested();
	}
	
	protected void unlockFeatures() {
		unlockFeatures(getFeaturesUnlockRequestOptions(), new Runnable() {
			@Override
			public void run() {
				onFinishUnlockFeatures();
			}
		});
	}
	
}
