/*
 * Creates ads through the SDK only when the key is non-empty, the global switch is on and the SDK
 * class can be loaded; otherwise it returns null. It also holds the shared single and keyed
 * registries that other code reaches through static getters.
 */
package com.drasator.app.ads.registry;

import app.ad.OrientationMode;
import app.ad.AdManager;
import android.text.TextUtils;

/** 广告启动器 */
public class AdLauncher {
	private static boolean enabled = true;
	/**
	 * The field is boxed so that null can mean the SDK check has not run yet.
	 */
	private static Boolean sdkPresent;

	/** 创建默认广告。
	 * @param key 广告标签
	 * @return 如果是启用的，创建成功，则返回一个广告。
	 * @see #create(String, int)
	 */
	public static AdManager create(String key) {
		if(TextUtils.isEmpty(key) || !isEnabled() || !isSdkPresent()) {
			return null;
		}
		return AdManager.create(key, OrientationMode.Auto);
	}

	/** 创建指定显示间隔的广告。
	 * 若广告标签无效（如为空字串或null），或广告类全局禁用，或无广告SDK，则返回null。
	 * @param key 广告标签
	 * @param interval 显示间隔（每几次显示调用显示一次）
	 * @return 如果是启用的，创建成功，则返回一个广告。
	 */
	public static AdManager create(String key, int interval) {
		if(TextUtils.isEmpty(key) || !isEnabled() || !isSdkPresent()) {
			return null;
		}
		return AdManager.createWithInterval(key, interval, OrientationMode.Auto);
	}

	public static void setEnabled(boolean enabled) {
		AdLauncher.enabled = enabled;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	/** 单一注册表。 */
	private static SingleAdRegistry singleRegistry = new SingleAdRegistry();

	/** 泛用广告注册表。 */
	private static KeyedAdRegistry keyedRegistry = new KeyedAdRegistry();

	public static SingleAdRegistry getSingleRegistry() {
		return singleRegistry;
	}

	public static KeyedAdRegistry getKeyedRegistry() {
		return keyedRegistry;
	}

	/** 判断是否有广告SDK存在 */
	public static boolean isSdkPresent()
	{
		if(sdkPresent != null) return sdkPresent;

		try
		{
			// The check runs only once, and its result is cached. Class.forName either returns a
			// class or throws, so reaching this assignment means the SDK is present.
			sdkPresent = Class.forName("app.ad.AdManager") != null;
		}
		catch (ClassNotFoundException e)
		{
			sdkPresent = false;
		}

		return sdkPresent;
	}

}
