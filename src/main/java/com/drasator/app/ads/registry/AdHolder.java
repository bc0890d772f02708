package com.drasator.app.ads.registry;

import b.a.a.a_2;

class AdHolder {
	/**
	 * Shared placeholder with a null ad, so release() and getAd() are harmless on it.
	 */
	static AdHolder EMPTY = new AdHolder(null, null);
	private a_2 ad;

	public final String key;

	private AdHolder() {
		this(null, null);
	}

	public AdHolder(a_2 ad, String key) {
		this.ad = ad;
		this.key = key;
	}

	public a_2 getAd() {
		return ad;
	}

	public void release() {
		if(ad != null) {
			try {
				// An IllegalArgumentException from release is swallowed; the ad reference is still
				// dropped.
				ad.release();
			} catch (IllegalArgumentException e) {
				// 不做处理
			}
			ad = null;
		}
	}

}
