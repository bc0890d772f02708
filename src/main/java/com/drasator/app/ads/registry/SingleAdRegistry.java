package com.drasator.app.ads.registry;

import app.ad.AdManager;
import android.app.Activity;

public class SingleAdRegistry extends ActivityAdRegistry {

	private AdHolder current;

	private AdHolder currentOrEmpty() {
		// Falls back to the shared empty holder so callers never deal with null.
		return current == null ? AdHolder.EMPTY : current;
	}

	/** 获取当前存储的广告 */
	public AdManager currentAd()
	{
		return currentOrEmpty().getAd();
	}

	/** @deprecated 使用{@link #start(Activity, String)} */
	@Deprecated @Override
	protected void setAd(Activity activity, AdManager ad) {
		super.setAd(activity, ad);
	}

	/** @deprecated 使用{@link #start(Activity, String)} */
	@Deprecated @Override
	public AdManager getAd(Activity activity) {
		return super.getAd(activity);
	}

	/** @deprecated 使用{@link #start(Activity, String)} */
	@Deprecated @Override
	public AdManager start(Activity activity, AdManager ad) {
		return super.start(activity, ad);
	}

	/** 加载{@code key}对应的广告，替换原有广告实例，
	 * 并附接到活动页面{@code activity}。
	 * @param activity Android活动
	 * @param key 广告位名。
	 * @return 新创建的广告；无法创建时返回null。
	 */
	public AdManager start(Activity activity, String key) {
		AdManager ad = AdLauncher.create(key);
		// When creation fails the current ad is kept, not released.
		if(ad == null) {
			ad = null;
		} else {
			AdHolder current = currentOrEmpty();
			// The previous ad is released before the new one is stored and attached.
			current.release();

			this.current = new AdHolder(ad, key);
			ad.requestAd(activity);
		}
		return ad;
	}

	/** 释放当前广告，与{@link #start(Activity, String)}相对。 */
	public void stop(Activity activity) {
		currentOrEmpty().release();
		current = null;
	}

}
