/*
 * Implements an ad source around a loader runnable and an optional show action, with a one-hour
 * validity window. withLoader and setLoader both record the time the loader was set. isValid needs
 * a loader whose window has not yet passed. tryShow runs the show action if one is set.
 */
package com.c.app.ads;

/** 可加载，缓存1小时的广告
 */
class CachedAd implements AdSource {
	private Runnable loader;
	private long     loadedAt;
	private Runnable showAction;

	/** 构建无影响的对象 */
	private CachedAd() {}

	/** 使用给定的加载方法构建对象 */
	public static CachedAd withLoader(Runnable loader) {
		CachedAd ad = new CachedAd();
		ad.loadedAt = System.currentTimeMillis();
		ad.loader = loader;
		return ad;
	}

	public static CachedAd empty() {
		CachedAd ad = new CachedAd();
		return ad;
	}

	@Override
	public void load(AdFlowCallback callback) {
		// The callback goes unused here, because loading is left entirely to the loader.
		loader.run();
	}

	@Override
	public boolean isEmpty() {
		return !hasLoader();
	}

	public boolean isExpiredAt(long time) {
		// 3600000 ms is one hour. For example, with loadedAt 0, a time of 3600000 is still valid
		// and 3600001 is expired.
		return time > loadedAt + 3600000L;
	}

	public void setShowAction(Runnable showAction) {
		this.showAction = showAction;
	}

	@Override
	public boolean isValid() {
		return hasLoader() && !isExpired();
	}

	public void setLoader(Runnable loader) {
		loadedAt = System.currentTimeMillis();
		this.loader = loader;
	}

	@Override
	public boolean tryShow() {
		if (showAction == null) {
			return false;
		}
		showAction.run();
		return true;
	}

	public boolean hasLoader() {
		return this.loader != null;
	}

	public boolean isExpired() {
		long now = System.currentTimeMillis();
		return isExpiredAt(now);
	}

}
