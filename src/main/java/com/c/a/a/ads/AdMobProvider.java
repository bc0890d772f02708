/*
 * Creates AdMobAd instances for a fixed unit id, or returns null when the id is null or empty.
 */
package com.c.a.a.ads;

import android.text.TextUtils;

public class AdMobProvider implements AdProvider {
	private String adUnitId;

	private AdMobProvider() {
		
	}
	
	public AdMobProvider(String adUnitId) {
		this.adUnitId = adUnitId;
	}
	
	@Override
	public Ad createAd() {
		return TextUtils.isEmpty(adUnitId) ? null : new AdMobAd(adUnitId); 
	}
	
}
