/*
 * Wraps a Google Mobile Ads interstitial behind the Ad interface. Each load builds a new
 * InterstitialAd, stores it as pendingAd and gives it a new AdMobListener. When loading succeeds,
 * that listener moves the ad into loadedAd and calls the load listener. show uses only loadedAd
 * and hands the show listener to the listener attached at load time.
 */
package com.c.a.a.ads;

import android.app.Activity;
import android.text.TextUtils;

public class AdMobAd implements Ad {
	/**
	 * Holds the request still in flight; its AdMobListener clears it when that request finishes,
	 * unless a newer load has replaced it.
	 */
	com.google.android.gms.ads.InterstitialAd pendingAd;
	com.google.android.gms.ads.InterstitialAd loadedAd;
	private String adUnitId;
	private AdMobListener listener;

	private AdMobAd() {

	}

	public AdMobAd(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	@Override
	public boolean isReady() {
		return loadedAd != null && loadedAd.isLoaded();
	}

	@Override
	public boolean load(Activity activity, AdLoadListener loadListener) {
		boolean success;

		// With a null or empty unit id no request is made, and the load listener is never called.
		if (TextUtils.isEmpty(adUnitId)) {
			success = false;
		} else {
			final com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
			final com.google.android.gms.ads.AdRequest adRequest = builder.build();

			final com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(activity);
			ad.setAdUnitId(adUnitId);
			listener = new AdMobListener(this, ad, loadListener);
			ad.setAdListener(listener);
			pendingAd = ad;

			ad.loadAd(adRequest);
			success = true;
		}

		return success;

	}

	@Override
	public boolean show(Activity activity, AdShowListener adShowListener) {
		boolean success;

		// Show succeeds only while the loaded ad has not been shown yet; its close and leave
		// events go to the listener of the request that loaded it.
		if (!isReady()) {
			success = false;
		} else {
			((AdMobListener) loadedAd.getAdListener()).setShowListener(adShowListener);
			loadedAd.show();
			success = true;
		}

		return success;
	}

	@Override
	public void destroy() {
		reset();
		pendingAd = null;
		loadedAd = null;
	}

	public void reset() {

	}

}
