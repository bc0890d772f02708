/*
 * Relays the MoPub events of one interstitial load, started by MoPubInterstitialAdapter, to that
 * load's AdLoadListener and, after show, to its AdShowListener. It shares the adapter's
 * loadingInterstitial and readyInterstitial fields. A load result clears loadingInterstitial only
 * when the event comes from that same instance, and success moves it to readyInterstitial. Each
 * callback is dropped after its result is reported.
 */
package com.ads.mopub;

import com.c.a.a.ads.AdLoadListener;
import com.c.a.a.ads.AdShowListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
	/**
	 * Set to null after the first loaded or failed event, so a later event of either kind reports
	 * nothing.
	 */
	private AdLoadListener loadCallback;
	private AdShowListener showCallback;

	final MoPubInterstitialAdapter owner;
	
	public InterstitialListener(MoPubInterstitialAdapter owner, AdLoadListener loadCallback) {
		this.owner = owner;
		this.loadCallback = loadCallback;
	}
	
	void setShowCallback(AdShowListener showCallback) {
		this.showCallback = showCallback;
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		// do nothing at the moment
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		if (showCallback != null) {
			showCallback.onAdClosed(owner);
		}
		// Cleared, so a dismiss that follows no new setShowCallback reports nothing.
		showCallback = null;
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode code) {
		// A failure from an instance that a newer load already replaced leaves the adapter's newer
		// loading instance alone.
		if (owner.loadingInterstitial == interstitial) {
			owner.loadingInterstitial = null;
		}
		if (loadCallback != null) {
			loadCallback.onAdFailed(owner);
		}
		loadCallback = null;
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		// only promote the instance that is still the current loading one
		if (owner.loadingInterstitial == interstitial) {
			owner.loadingInterstitial = null;
			owner.readyInterstitial = interstitial;
		}
		if (loadCallback != null) {
			loadCallback.onAdReceived(owner);
		}
		loadCallback = null;
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		// do nothing at the moment
	}

}
