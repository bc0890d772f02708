package com.ads.mopub;

import android.app.Activity;

import com.c.a.a.ads.Ad;
import com.c.a.a.ads.AdLoadListener;
import com.c.a.a.ads.AdShowListener;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Keeps at most one loading and one ready interstitial; only the ready one can be shown.
 */
public class MoPubInterstitialAdapter implements Ad {
	private String adUnitId;
	private InterstitialListener listener;
	MoPubInterstitial readyInterstitial;
	MoPubInterstitial loadingInterstitial;
	
	@SuppressWarnings("unused")
	private MoPubInterstitialAdapter() {
	}

	MoPubInterstitialAdapter(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	@Override
	public boolean isReady() {
		return readyInterstitial != null;
	}

	@Override
	public boolean load(Activity activity, AdLoadListener loadCallback) {
		// Each load gets a fresh listener, so callbacks from an earlier load go to that load's own
		// callback; an earlier load still pending is destroyed and reports nothing.
		destroyLoadingInterstitial();
		listener = new InterstitialListener(this, loadCallback);
		MoPubInterstitial interstitialAd = new MoPubInterstitial(activity, adUnitId);
		interstitialAd.setInterstitialAdListener(listener);
		this.loadingInterstitial = interstitialAd;
		interstitialAd.load();
		return true;
	}

	@Override
	public boolean show(Activity activity, AdShowListener callback) {
		if (!isReady()) return false;
		((InterstitialListener) readyInterstitial.getInterstitialAdListener()).setShowCallback(callback);
		// Show callback is set, on the ready instance's own listener, before show so the dismiss
		// event can reach it.
		return readyInterstitial.show();
	}

	@Override
	public void destroy() {
		// Destroys both instances and nulls them, so isReady is false afterwards.
		this.destroyLoadingInterstitial();
		if (readyInterstitial != null) {
			readyInterstitial.destroy();
			readyInterstitial = null;
		}
	}
	
	public void destroyLoadingInterstitial() {
		if (loadingInterstitial != null) {
			loadingInterstitial.destroy();
			loadingInterstitial = null;
		}
	}
}
