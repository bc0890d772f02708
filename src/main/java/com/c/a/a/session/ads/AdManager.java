/*
 * Dispatches Flurry ad events by ad space name. The constructor installs one delegating listener
 * with FlurryAds. Each of its callbacks forwards to the listener registered for that space, or to
 * a blocking listener when none is registered. registerListener overwrites earlier entries, so the
 * latest registrant for a space receives all later events of that space. Session calls are passed
 * through to FlurrySession.
 */
package com.c.a.a.session.ads;

import android.content.Context;

import com.c.a.a.session.FlurrySession;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
	private static AdManager instance = new AdManager();
	private Boolean adsAvailable;
	private Map<String, FlurryAdListener> listeners = new HashMap<String, FlurryAdListener>();
	private FlurryAdListener blockingListener;
	private FlurryAdListener delegatingListener;

	private AdManager() {
		// Both listeners stay null when the ads classes are absent, and then no listener is
		// installed with FlurryAds.
		blockingListener = createBlockingListener();
		delegatingListener = createDelegatingListener();
		if (delegatingListener != null) FlurryAds.setAdListener(delegatingListener);
	}

	public static AdManager getInstance() {
		return instance;
	}

	// Ad spaces without a registered listener get the blocking one.
	private FlurryAdListener getListenerOrDefault(String space) {
		final FlurryAdListener found = getListener(space);
		return found == null ? blockingListener : found;
	}

	private FlurryAdListener createBlockingListener() {
		FlurryAdListener listener = null;

		if (isAvailable()) {
			listener = new DefaultAdListener() {
				@Override
				public boolean shouldDisplayAd(String space, FlurryAdType type) {
					// Every display query this listener answers is refused, and its other
					// callbacks do nothing.
					return false;
				}
			};
		}

		return listener;
	}

	private FlurryAdListener createDelegatingListener() {
		FlurryAdListener listener = null;

		if (isAvailable()) {
			listener = new FlurryAdListener() {
				@Override
				public void onAdClicked(String space) {
					getListenerOrDefault(space).onAdClicked(space);
				}

				@Override
				public void onAdClosed(String space) {
					getListenerOrDefault(space).onAdClosed(space);
				}

				@Override
				public void onAdOpened(String space) {
					getListenerOrDefault(space).onAdOpened(space);
				}

				@Override
				public void onApplicationExit(String space) {
					getListenerOrDefault(space).onApplicationExit(space);
				}

				@Override
				public void onRenderFailed(String space) {
					getListenerOrDefault(space).onRenderFailed(space);
				}

				@Override
				public void onRendered(String space) {
					getListenerOrDefault(space).onRendered(space);
				}

				@Override
				public void onVideoCompleted(String space) {
					getListenerOrDefault(space).onVideoCompleted(space);
				}

				@Override
				public boolean shouldDisplayAd(String space, FlurryAdType type) {
					return getListenerOrDefault(space).shouldDisplayAd(space, type);
				}

				@Override
				public void spaceDidFailToReceiveAd(String space) {
					getListenerOrDefault(space).spaceDidFailToReceiveAd(space);
				}

				@Override
				public void spaceDidReceiveAd(String space) {
					getListenerOrDefault(space).spaceDidReceiveAd(space);
				}
			};

		}
		return listener;
	}

	/**
	 * Returns null when no listener is registered under that name.
	 */
	public FlurryAdListener getListener(String adSpace) {
		return listeners.get(adSpace);
	}

	public void startSession(Context ctx) {
		FlurrySession.getInstance().startSession(ctx);
	}

	public void registerListener(String space, FlurryAdListener listener) {
		listeners.put(space, listener);
	}

	public void endSession(Context ctx) {
		FlurrySession.getInstance().endSession(ctx);
	}

	public boolean isAvailable() {
		if (adsAvailable == null) {
			try {
				// Class.forName either returns a Class or throws, so the value is true exactly
				// when the class is found; it is cached after the first check.
				adsAvailable = (Class.forName("com.flurry.android.FlurryAds") != null);
			} catch (ClassNotFoundException e) {
				adsAvailable = false;
			}
		}

		return adsAvailable;
	}

	/**
	 * Stays false until FlurrySession holds a non-empty API key, even when the ads classes are
	 * present.
	 */
	public boolean isReady() {
		return isAvailable() && FlurrySession.getInstance().isReady();
	}
}
