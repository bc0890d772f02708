/*
 * Shares one registered AdSpace among the FlurryFullscreenAd instances it creates. Without a
 * non-empty name and the Flurry ads classes, no space exists and createAd returns null.
 */
package com.c.a.a.ads;

import android.text.TextUtils;

import com.c.a.a.session.ads.AdManager;

public class FlurryAdProvider implements AdProvider {
	private AdSpace adSpace;

	private FlurryAdProvider() {
	}

	public FlurryAdProvider(String spaceName) {
		if (!TextUtils.isEmpty(spaceName)) {
			if (AdManager.getInstance().isAvailable()) {
				this.adSpace = new AdSpace(spaceName);
				this.adSpace.register();
			}
		}
	}

	@Override
	public Ad createAd() {
		return adSpace == null ? null : new FlurryFullscreenAd(adSpace);
	}

}
