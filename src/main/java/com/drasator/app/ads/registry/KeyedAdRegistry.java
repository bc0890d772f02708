package com.drasator.app.ads.registry;

import app.ad.AdManager;
import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class KeyedAdRegistry extends ActivityAdRegistry {

	private Map<String,AdHolder> holders;
	{
		holders = new HashMap<String, AdHolder>();
	}

	private AdHolder holderFor(String key)
	{
		AdHolder holder = holders.get(key);
		// Unknown keys map to the shared empty holder, whose release does nothing.
		return holder == null ? AdHolder.EMPTY : holder;
	}

	private void store(String mapKey, AdManager ad, String key) {
		AdHolder holder = holderFor(mapKey);
		// The identity check keeps the same ad from being released when stored again.
		if(holder.getAd() != ad) {
			holder.release();
		}

		// A null ad leaves the old holder in the map even though it has been released.
		if(ad != null) {
			holders.put(mapKey, new AdHolder(ad, key));
		}
	}

	/** @deprecated 使用{@link #start(String, Activity, String)} */
	@Deprecated @Override
	protected void setAd(Activity activity, AdManager ad) {
		super.setAd(activity, ad);
	}

	/** @deprecated 使用{@link #start(String, Activity, String)} */
	@Deprecated @Override
	public AdManager getAd(Activity activity) {
		return super.getAd(activity);
	}

	/** @deprecated 使用{@link #start(String, Activity, String)} */
	@Deprecated @Override
	public AdManager start(Activity activity, AdManager ad) {
		return super.start(activity, ad);
	}

	/** 使用默认类型启动页面广告
	 * @see #start(String, Activity, String, int)
	 */
	public AdManager start(String mapKey, Activity activity, String key) {
		// An interval of 1 is passed as the default to AdLauncher.create.
		return start(mapKey, activity, key, 1);
	}

	/** 加载{@code key}对应的广告，替换{@code mapKey}下原有的广告实例，
	 * 并附接到活动页面{@code activity}。
	 * @param mapKey 获取广告用的key
	 * @param activity Android活动
	 * @param key 广告位名。
	 * @return 新创建的广告；无法创建时返回null。
	 */
	public AdManager start(String mapKey, Activity activity, String key, int interval) {
		AdManager ad = AdLauncher.create(key, interval);
		// A failed creation leaves the entry under mapKey untouched.
		if(ad == null) {
			ad = null;
		} else {
			store(mapKey, ad, key);
			ad.requestAd(activity);
		}
		return ad;
	}

	/** @deprecated 使用{@link #start(String, Activity, String)} */
	@Deprecated
	public AdManager start(Activity activity, String key) {
		return start(activity, key, 1);
	}

	/** @deprecated 使用{@link #start(String, Activity, String, int)} */
	@Deprecated
	public AdManager start(Activity activity, String key, int interval) {
		AdManager ad = AdLauncher.create(key, interval);
		// Creation failure reaches the base start with null, which then releases the ad stored for
		// this activity.
		return super.start(activity, ad);
	}

}
