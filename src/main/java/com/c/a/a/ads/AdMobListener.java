/*
 * Routes the callbacks of one requested interstitial back to its AdMobAd and to the Ad listeners.
 * Load results clear the owner's pendingAd only while it still points at this request, and they
 * drop the load listener after one call. The show listener is dropped after the close event.
 */
package com.c.a.a.ads;

class AdMobListener extends com.google.android.gms.ads.AdListener {
	private com.google.android.gms.ads.InterstitialAd requestedAd;
	final AdMobAd owner;
	private AdLoadListener loadListener;
	private AdShowListener showListener;

	AdMobListener(AdMobAd owner, com.google.android.gms.ads.InterstitialAd requestedAd, AdLoadListener loadListener) {
		super();
		this.owner = owner;
		this.requestedAd = requestedAd;
		this.loadListener = loadListener;
	}

	void setShowListener(AdShowListener showListener) {
		this.showListener = showListener;
	}

	@Override
	public void onAdClosed() {
		if (showListener != null) {
			showListener.onAdClosed(owner);
		}

		showListener = null;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		if (owner.pendingAd == requestedAd) {
			owner.pendingAd = null;
		}
		if (loadListener != null) {
			loadListener.onAdFailed(owner);
		}

		loadListener = null;
	}

	@Override
	public void onAdLeftApplication() {
		if (showListener != null) {
			showListener.onLeftApplication(owner);
		}
	}

	@Override
	public void onAdLoaded() {
		if (owner.pendingAd == requestedAd) {
			owner.pendingAd = null;
		}
		// Set even when a newer request has replaced pendingAd, so the last request that loads
		// successfully becomes the loaded ad.
		owner.loadedAd = requestedAd;
		if (loadListener != null) {
			loadListener.onAdReceived(owner);
		}
		loadListener = null;
	}

	@Override
	public void onAdOpened() {
	}
}
