/*
 * Ties one Flurry ad space name to the FlurryFullscreenAd currently using it. register stores a
 * listener in AdManager under the space name. That listener forwards receive, fail, close and
 * app-exit events to whichever ad was last passed to setAd, and it drops events that arrive while
 * no ad is set.
 */
package com.c.a.a.ads;

import com.c.a.a.session.ads.AdManager;
import com.c.a.a.session.ads.DefaultAdListener;
import com.flurry.android.FlurryAdListener;

class AdSpace {
	FlurryFullscreenAd ad;

	private FlurryAdListener listener = new DefaultAdListener() {
		public void spaceDidFailToReceiveAd(String space) {
			if (ad != null) {
				ad.notifyFailed();
			}
		}

		public void spaceDidReceiveAd(String space) {
			if (ad != null) {
				ad.notifyLoaded();
			}
		}

		@Override
		public void onAdClosed(String space) {
			if (ad != null) {
				ad.notifyClosed();
			}
		}

		@Override
		public void onApplicationExit(String space) {
			if (ad != null) {
				ad.notifyLeftApplication();
			}
		}
	};
	private String spaceName;

	AdSpace(String spaceName) {
		this.spaceName = spaceName;
	}

	String getSpaceName() {
		return spaceName;
	}

	void setAd(FlurryFullscreenAd ad) {
		this.ad = ad;
	}

	void register() {
		AdManager.getInstance().registerListener(spaceName, listener);
	}
}
