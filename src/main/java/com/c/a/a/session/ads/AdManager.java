package com.c.a.a.session.ads;

import android.content.Context;

import com.c.a.a.session.FlurrySession;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that sends every ad callback through one delegating listener to the listener
 * registered per space name.
 */
public class AdManager {
	private static AdManager instance = new AdManager();
	private Boolean adsAvailable;
	private Map<String, FlurryAdListener> listeners = new HashMap<String, FlurryAdListener>();
	private FlurryAdListener blockingListener;
	private FlurryAdListener delegatingListener;

	/**
	 * Both listeners stay null when the ads class is missing, so callers must check isAvailable
	 * first.
	 */
	private AdManager() {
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
				public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
					return false;
				}
			};
		}

		return listener;
	}

	/**
	 * Forwards each callback to the per-space listener, looked up on every call so later
	 * registrations take effect.
	 */
	private FlurryAdListener createDelegatingListener() {
		FlurryAdListener listener = null;

		if (isAvailable()) {
			listener = new FlurryAdListener() {
				@Override
				public void onAdClicked(String arg0) {
					getListenerOrDefault(arg0).onAdClicked(arg0);
				}

				@Override
				public void onAdClosed(String arg0) {
					getListenerOrDefault(arg0).onAdClosed(arg0);
				}

				@Override
				public void onAdOpened(String arg0) {
					getListenerOrDefault(arg0).onAdOpened(arg0);
				}

				@Override
				public void onApplicationExit(String arg0) {
					getListenerOrDefault(arg0).onApplicationExit(arg0);
				}

				@Override
				public void onRenderFailed(String arg0) {
					getListenerOrDefault(arg0).onRenderFailed(arg0);
				}

				@Override
				public void onRendered(String arg0) {
					getListenerOrDefault(arg0).onRendered(arg0);
				}

				@Override
				public void onVideoCompleted(String arg0) {
					getListenerOrDefault(arg0).onVideoCompleted(arg0);
				}

				@Override
				public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
					return getListenerOrDefault(arg0).shouldDisplayAd(arg0, arg1);
				}

				@Override
				public void spaceDidFailToReceiveAd(String arg0) {
					getListenerOrDefault(arg0).spaceDidFailToReceiveAd(arg0);
				}

				@Override
				public void spaceDidReceiveAd(String arg0) {
					getListenerOrDefault(arg0).spaceDidReceiveAd(arg0);
				}
			};

		}
		return listener;
	}

	public FlurryAdListener getListener(String adSpace) {
		return listeners.get(adSpace);
	}

	public void startSession(Context ctx) {
		FlurrySession.getInstance().startSession(ctx);
	}

	/**
	 * One listener per space; a new registration replaces the old one.
	 */
	public void registerListener(String space, FlurryAdListener listener) {
		listeners.put(space, listener);
	}

	public void endSession(Context ctx) {
		FlurrySession.getInstance().endSession(ctx);
	}

	public boolean isAvailable() {
		if (adsAvailable == null) {
			try {
				adsAvailable = (Class.forName("com.flurry.android.FlurryAds") != null);
			} catch (ClassNotFoundException e) {
				adsAvailable = false;
			}
		}

		return adsAvailable;
	}

	/**
	 * Needs both the ads class and a ready session with a key.
	 */
	public boolean isReady() {
		return isAvailable() && FlurrySession.getInstance().isReady();
	}
}
