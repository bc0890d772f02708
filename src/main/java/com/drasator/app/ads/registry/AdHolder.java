/*
 * Pairs an ad with its key. release ends the ad, ignores any IllegalArgumentException, and drops
 * the reference so that later calls do nothing. EMPTY holds no ad.
 */
package com.drasator.app.ads.registry;

import app.ad.AdManager;

class AdHolder {
	static AdHolder EMPTY = new AdHolder(null, null);
	private AdManager ad;

	public final String key;

	private AdHolder() {
		this(null, null);
	}

	public AdHolder(AdManager ad, String key) {
		this.ad = ad;
		this.key = key;
	}

	public AdManager getAd() {
		return ad;
	}

	public void release() {
		if(ad != null) {
			try {
				ad.endAd();
			} catch (IllegalArgumentException e) {
				// 不做处理
			}
			ad = null;
		}
	}

}
