/*
 * Creates a MoPubInterstitialAdapter for the configured ad unit, or null when the unit id is null
 * or empty or the MoPub SDK is missing.
 */
package com.ads.mopub;

import android.text.TextUtils;

import com.c.a.a.ads.Ad;
import com.c.a.a.ads.AdProvider;

public class MoPubInterstitialFactory implements AdProvider {
	private String adUnitId;
	
	private MoPubInterstitialFactory() {
	}
	
	public MoPubInterstitialFactory(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	@Override
	public Ad createAd() {
		if (TextUtils.isEmpty(adUnitId) || !MoPubAvailability.isAvailable()) {
			return null;
		}
		return new MoPubInterstitialAdapter(adUnitId);
	}
}
