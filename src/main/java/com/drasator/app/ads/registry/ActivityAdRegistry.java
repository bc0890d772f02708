package com.drasator.app.ads.registry;

import b.a.a.a_2;
import android.app.Activity;
import com.sdk.app.lifecycle.NoopListener;
import java.util.WeakHashMap;

public class ActivityAdRegistry extends NoopListener {

	/**
	 * Weak keys let finished activities and their entries be collected without an explicit clear.
	 */
	private WeakHashMap<Object, a_2> adsByActivity;

	{
		adsByActivity = new WeakHashMap<Object, a_2>();
	}

	@Override
	public void onPreCreate(Activity activity) {
		setAd(activity, null);
	}

	@Deprecated
	protected void setAd(Activity activity, a_2 ad) {
		// Removing first ensures the old ad is released even when the new ad is null.
		a_2 oldAd = adsByActivity.remove(activity);
		if(oldAd != null) oldAd.release();
		if(ad != null) adsByActivity.put(activity, ad);
	}

	@Deprecated
	public a_2 getAd(Activity activity) {
		// Without the SDK this returns null even if an ad was stored earlier.
		if(!AdLauncher.isSdkPresent()) return null;

		return adsByActivity.get(activity);


	}

	public void clearAd(Activity activity) {
		setAd(activity, null);
	}

	@Deprecated
	public a_2 start(Activity activity, a_2 ad) {
		if(!AdLauncher.isSdkPresent()) {
			ad = null;
		} else if(getAd(activity) == ad) {
			if(ad != null) ad.attach(activity);
		} else {
			setAd(activity, ad);
			if(ad != null) ad.attach(activity);
		}

		return ad;
	}

}
