package com.c.a.a.session.ads;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdType;

/**
 * No-op base for ad callbacks; allows display by default, so subclasses override only what they
 * need.
 */
public class DefaultAdListener implements FlurryAdListener {
	@Override
	public void onAdClicked(String arg0) {
	}

	@Override
	public void onAdClosed(String arg0) {
	}

	@Override
	public void onAdOpened(String arg0) {
	}

	@Override
	public void onApplicationExit(String arg0) {
	}

	@Override
	public void onRenderFailed(String arg0) {
	}

	@Override
	public void onRendered(String arg0) {
	}

	@Override
	public void onVideoCompleted(String arg0) {
	}

	@Override
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
		return true;
	}

	@Override
	public void spaceDidFailToReceiveAd(String arg0) {
	}

	@Override
	public void spaceDidReceiveAd(String arg0) {
	}

}
