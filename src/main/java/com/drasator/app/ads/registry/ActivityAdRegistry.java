/*
 * Keeps at most one ad per activity in a weak map, so an entry disappears once its activity is
 * garbage-collected. Replacing or clearing an entry ends the previous ad, and onPreCreate clears
 * any ad left for the activity being created. start works only when the ad SDK is present.
 */
package com.drasator.app.ads.registry;

import app.ad.AdManager;
import android.app.Activity;
import com.sdk.app.lifecycle.NoopListener;
import java.util.WeakHashMap;

public class ActivityAdRegistry extends NoopListener {

	private WeakHashMap<Object, AdManager> adsByActivity;

	{
		adsByActivity = new WeakHashMap<Object, AdManager>();
	}

	@Override
	public void onPreCreate(Activity activity) {
		setAd(activity, null);
	}

	@Deprecated
	protected void setAd(Activity activity, AdManager ad) {
		// setAd always ends the old ad, even when it is the same instance as the new one.
		AdManager oldAd = adsByActivity.remove(activity);
		if(oldAd != null) oldAd.endAd();
		if(ad != null) adsByActivity.put(activity, ad);
	}

	@Deprecated
	public AdManager getAd(Activity activity) {
		if(!AdLauncher.isSdkPresent()) return null;

		return adsByActivity.get(activity);


	}

	public void clearAd(Activity activity) {
		setAd(activity, null);
	}

	@Deprecated
	public AdManager start(Activity activity, AdManager ad) {
		if(!AdLauncher.isSdkPresent()) {
			ad = null;
		} else if(getAd(activity) == ad) {
			if(ad != null) ad.requestAd(activity);
		} else {
			setAd(activity, ad);
			if(ad != null) ad.requestAd(activity);
		}

		return ad;
	}

}
