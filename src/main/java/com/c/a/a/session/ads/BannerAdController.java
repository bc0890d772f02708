/*
 * Shows a Flurry banner in a container view of an activity while that activity is started. onStart
 * starts the analytics session and calls showAd, which displays a ready ad at once or registers a
 * BannerAdListener and fetches one. onStop removes the ad and ends the session. attachedViews
 * records containers already handled, so repeated starts do not fetch twice, and an optional
 * AdShowGate can veto display.
 */
package com.c.a.a.session.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.app.lifecycle.ActivityListener;
import com.app.base.lifecycle.AdShowGate;
import com.sdk.app.lifecycle.FallbackListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAds;

import java.util.HashSet;
import java.util.Set;

public class BannerAdController implements ActivityListener, FallbackListener {
	private String adSpaceName;
	private int containerViewId;
	/**
	 * Containers with an ad shown or a fetch pending. BannerAdListener shares this set and removes
	 * a container when its fetch fails.
	 */
	Set<ViewGroup> attachedViews = new HashSet<ViewGroup>();
	private AdShowGate gate;

	private BannerAdController() {
	}

	public BannerAdController(String spaceName, int containerViewId) {
		this.adSpaceName = spaceName;
		this.containerViewId = containerViewId;
	}

	private FlurryAdSize getAdSize(ViewGroup group) {
		return FlurryAdSize.BANNER_BOTTOM;
	}

	final boolean shouldShow() {
		boolean show;
		// Without a gate, banners are always allowed.
		if (gate == null) {
			show = true;
		} else {
			show = gate.canShow(this);
		}
		return show;
	}

	private boolean isAttached(ViewGroup group) {
		return attachedViews.contains(group);
	}

	/**
	 * Returns null when the container view is missing or is not a ViewGroup; showAd then
	 * does nothing.
	 */
	private ViewGroup findContainer(Activity activity) {
		final View found = activity.findViewById(getContainerViewId());
		ViewGroup container;
		if (found instanceof ViewGroup) {
			container = (ViewGroup) found;
		} else {
			container = null;
		}

		return container;
	}

	public int getContainerViewId() {
		return containerViewId;
	}

	@Override
	public void onPreCreate(Activity activity) {
	}

	@Override
	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
	}

	public void showAd(Activity activity, ViewGroup container) {
		if (container != null) {
			if (AdManager.getInstance().isReady()) {
				if (shouldShow()) {
					if (!isAttached(container)) {
						// Marked before the fetch, so a second showAd for the same container does
						// nothing while the fetch is pending.
						attachedViews.add(container);
						
						if (FlurryAds.isAdReady(adSpaceName)) {
							FlurryAds.displayAd(activity, adSpaceName, container);
						} else {
							// Registering replaces any listener for this space in AdManager, so
							// the fetch result goes to this container's listener.
							BannerAdListener showListener = new BannerAdListener(BannerAdController.this, activity, container);
							AdManager.getInstance().registerListener(adSpaceName, showListener);
							FlurryAds.fetchAd(activity, adSpaceName, container, getAdSize(container));
						}
					}
				}
			}
		}
	}

	@Override
	public void onStart(Activity activity) {
		AdManager.getInstance().startSession(activity);
		showAd(activity, findContainer(activity));
	}

	@Override
	public void onPostCreate(Activity activity, Bundle savedInstanceState) {
	}

	public void hideAd(Activity activity, ViewGroup container) {
		if (container != null) {
			if (AdManager.getInstance().isReady()) {
				// Also clears the container's mark, so the next onStart shows or fetches again;
				// when AdManager is not ready, the mark is kept.
				FlurryAds.removeAd(activity, adSpaceName, container);
				attachedViews.remove(container);
			}
		}
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
		hideAd(activity, findContainer(activity));
		AdManager.getInstance().endSession(activity);
	}
}
