/*
 * Fetches and displays a full-screen Flurry ad for one ad space. load makes this instance the
 * space's current ad and calls fetchAd; the AdSpace listener then calls notifyLoaded or
 * notifyFailed, each of which reports to the load listener and then drops it. show stores its
 * listener for notifyClosed and notifyLeftApplication, and the close event drops it. The space has
 * one current ad, so a load from another instance sharing the space redirects that space's later
 * events to the other instance.
 */
package com.c.a.a.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.c.a.a.session.ads.AdManager;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAds;

public class FlurryFullscreenAd implements Ad {
	private AdLoadListener loadListener;
	private AdShowListener showListener;
	private AdSpace adSpace;

	private FlurryFullscreenAd() {
	}

	FlurryFullscreenAd(AdSpace space) {
		adSpace = space;
	}

	private String getAdSpaceName() {
		return adSpace.getSpaceName();
	}

	final void notifyLoaded() {
		if (loadListener != null) {
			loadListener.onAdReceived(this);
		}
		loadListener = null;
	}

	final void notifyFailed() {
		if (loadListener != null) {
			loadListener.onAdFailed(this);
		}
		loadListener = null;
	}

	final void notifyClosed() {
		if (showListener != null) {
			showListener.onAdClosed(this);
		}
		showListener = null;
	}

	final void notifyLeftApplication() {
		if (showListener != null) {
			showListener.onLeftApplication(this);
		}
	}

	@Override
	public boolean isReady() {
		final boolean ready;

		// An API key must be set in the session before Flurry is asked whether the space has an ad
		// ready.
		if (!AdManager.getInstance().isReady()) {
			ready = false;
		} else {
			ready = FlurryAds.isAdReady(adSpace.getSpaceName());
		}

		return ready;
	}

	@Override
	public boolean load(Activity activity, final AdLoadListener loadListener) {
		boolean success = true;

		// Needs a session API key and a non-empty space name; otherwise false is returned and the
		// load listener is never called.
		if (AdManager.getInstance().isReady() && !TextUtils.isEmpty(getAdSpaceName())) {
			adSpace.setAd(this);
			this.loadListener = loadListener;

			final FrameLayout container = new FrameLayout(activity);
			FlurryAds.fetchAd(activity, getAdSpaceName(), container, FlurryAdSize.FULLSCREEN);
		} else {
			success = false;
		}

		return success;

	}

	@Override
	public boolean show(Activity activity, AdShowListener showListener) {
		boolean success;

		if (!isReady()) {
			success = false;
		} else {
			this.showListener = showListener;

			final FrameLayout container = new FrameLayout(activity);
			FlurryAds.displayAd(activity, adSpace.getSpaceName(), container);

			success = true;
		}

		return success;
	}

	@Override
	public void destroy() {

	}

}
