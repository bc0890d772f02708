package com.c.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Facts about the device and the running app that ad requests send along.
 */
public class DeviceInfo {
	private DeviceInfo() {
	}

	/**
	 * The default locale as language_COUNTRY, e.g. "en_US".
	 */
	public static String getLocale() {
		return Locale.getDefault().toString();
	}

	/**
	 * The app's own ApplicationInfo with its manifest meta-data, or null when it cannot be read.
	 */
	public static ApplicationInfo getApplicationInfo(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
