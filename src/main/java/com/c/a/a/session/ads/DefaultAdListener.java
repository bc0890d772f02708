/*
 * Base FlurryAdListener whose callbacks do nothing and whose display query answers yes, so
 * subclasses override only the events they need.
 */
package com.c.a.a.session.ads;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdType;

public class DefaultAdListener implements FlurryAdListener {
	@Override
	public void onAdClicked(String space) {
	}

	@Override
	public void onAdClosed(String space) {
	}

	@Override
	public void onAdOpened(String space) {
	}

	@Override
	public void onApplicationExit(String space) {
	}

	@Override
	public void onRenderFailed(String space) {
	}

	@Override
	public void onRendered(String space) {
	}

	@Override
	public void onVideoCompleted(String space) {
	}

	@Override
	public boolean shouldDisplayAd(String space, FlurryAdType type) {
		// Subclasses such as the blocking listener in AdManager override this to refuse display.
		return true;
	}

	@Override
	public void spaceDidFailToReceiveAd(String space) {
	}

	@Override
	public void spaceDidReceiveAd(String space) {
	}

}
