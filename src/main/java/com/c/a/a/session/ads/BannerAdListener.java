/*
 * Receives Flurry events for one banner fetch started by BannerAdController. When the ad arrives
 * and the gate still allows it, the ad is displayed in the remembered container.
 */
package com.c.a.a.session.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;

class BannerAdListener extends DefaultAdListener {
	final BannerAdController owner;
	private Activity activity;
	private ViewGroup container;

	BannerAdListener(BannerAdController owner, Activity activity, ViewGroup container) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.container = container;
	}

	@Override
	public boolean shouldDisplayAd(String space, FlurryAdType type) {
		return owner.shouldShow();
	}

	@Override
	public void spaceDidFailToReceiveAd(String space) {
		// Removing the mark lets a later showAd for this container try a fresh fetch.
		owner.attachedViews.remove(container);
	}

	@Override
	public void spaceDidReceiveAd(String space) {
		if (owner.shouldShow()) {
			FlurryAds.displayAd(activity, space, container);
		}
	}
}
