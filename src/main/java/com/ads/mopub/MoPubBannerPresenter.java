/*
 * Attaches a MoPub banner on activity start and removes and destroys it when the activity stops
 * for good or for recreation. Activity lifecycle callbacks drive it. Each container holds at most
 * one banner, tracked in a weak map, so the presenter keeps neither container nor banner alive.
 * attachAd does nothing when the MoPub SDK is absent, the container is missing or an AdGate
 * refuses, and detachAd does nothing in the first two cases.
 */
package com.ads.mopub;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.app.lifecycle.ActivityListener;
import com.sdk.core.lifecycle.AdGate;
import com.sdk.app.lifecycle.FallbackListener;
import com.mopub.mobileads.MoPubView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Adds one MoPub banner to the container found by containerViewId when the activity starts, and
 * removes and destroys it when the activity stops to finish or to be recreated.
 */
public class MoPubBannerPresenter implements ActivityListener, FallbackListener {
	private AdGate adGate;
	private String adUnitId;
	private int containerViewId;
	/**
	 * Weak keys and weak values: an entry disappears once its container is collected, and a
	 * collected banner reads back as null, so attachAd then creates a new one.
	 */
	private WeakHashMap<ViewGroup, WeakReference<MoPubView>> adViewsByContainer = new WeakHashMap<ViewGroup, WeakReference<MoPubView>>();
	

	public MoPubBannerPresenter(String adUnitId, int containerViewId) {
		this.adUnitId = adUnitId;
		this.containerViewId = containerViewId;
	}
	
	private MoPubView getAdView(ViewGroup adContainer) {
		return takeAdView(adContainer, false);
	}
	
	private MoPubView takeAdView(ViewGroup adContainer, boolean remove) {
    	// With remove true the entry is dropped as well, so a second detachAd finds nothing and
    	// can't destroy the same banner twice.
    	WeakReference<MoPubView> adViewRef = remove ? adViewsByContainer.remove(adContainer) : adViewsByContainer.get(adContainer);
    	return adViewRef == null ? null : adViewRef.get();
    }
	
	public static boolean isMoPubAvailable() {
		return MoPubAvailability.isAvailable();
	}
	
	private boolean shouldShowAd() {
		// Without a gate the ad is always allowed.
		return adGate == null ? true : adGate.allows(this);
	}

	private ViewGroup findAdContainer(Activity activity) {
		View result = activity.findViewById(getContainerViewId());
		// A missing id, or a view that is not a ViewGroup, gives null, which attachAd and detachAd
		// treat as nothing to do.
		return (result instanceof ViewGroup) ? (ViewGroup) result : null;
	}
	
	@Override
	public void onPreCreate(Activity activity) {
		ViewGroup adContainer = findAdContainer(activity);
		// Before the content is set this finds no container; onStop detaches the banner of an
		// activity that finishes or is recreated.
		detachAd(activity, adContainer);
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		
	}

	@Override
	public void onPostCreate(Activity activity, Bundle savedInstanceState) {
		
	}

	@Override
	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
	}

	@Override
	public void onResume(Activity activity) {
		
	}

	@Override
	public void onPause(Activity activity) {
		
	}
	
	@Override
	public void onStart(Activity activity) {
		ViewGroup adContainer = findAdContainer(activity);
		attachAd(activity, adContainer);
	}

	@Override
	public void onStop(Activity activity) {
		// A plain stop, such as going to the background, keeps the banner, so the next onStart
		// finds it in the map and adds no second one.
		if (activity.isFinishing() || activity.isChangingConfigurations()) {
			detachAd(activity, findAdContainer(activity));
		}
	}
	
	public void attachAd(Activity activity, ViewGroup adContainer) {
		if (!isMoPubAvailable() || adContainer == null) return;
		if (!shouldShowAd()) return;
		// The map entry is stored before loadAd, so another attachAd on the same container sees
		// the banner and adds none.
		if (getAdView(adContainer) == null) {
			MoPubView adView = new MoPubView(activity);
			adView.setAdUnitId(adUnitId);
			adContainer.addView(adView);
			adViewsByContainer.put(adContainer, new WeakReference<MoPubView>(adView));
			adView.loadAd();
		}
	}

	public int getContainerViewId() {
		return containerViewId;
	}
	
	public void detachAd(Activity activity, ViewGroup adContainer) {
		if (!isMoPubAvailable() || adContainer == null) return;
		MoPubView adView = takeAdView(adContainer, true);
		if (adView != null) {
			adContainer.removeView(adView);
			adView.destroy();
		}
	}
	
	@SuppressWarnings("unused")
	private MoPubBannerPresenter() {
	}
}
