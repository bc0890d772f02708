/*
 * Stores the first-launch flag as a boolean in private SharedPreferences, by default in the
 * FirstLaunchRecorder file under the key didLaunch.
 */
package com.ads.splash;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesFirstLaunchRecorder implements FirstLaunchRecorder {
	private SharedPreferences preferences;
	private String key;

	@SuppressWarnings("unused")
	private SharedPreferencesFirstLaunchRecorder() {
	}
	
	public SharedPreferencesFirstLaunchRecorder(Context context) {
		this(context, "FirstLaunchRecorder", "didLaunch");
	}

	public SharedPreferencesFirstLaunchRecorder(Context context,
			String preferencesName, String key) {
		this(context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE), key);
	}
	
	public SharedPreferencesFirstLaunchRecorder(SharedPreferences preferences, String key) {
		init(preferences, key);
	}

	protected void init(SharedPreferences preferences, String key) {
		this.preferences = preferences;
		this.key = key;
	}
	
	@Override
	public boolean isFirstLaunch() {
		// An absent key reads as false, so a fresh install counts as a first launch.
		return !preferences.getBoolean(key, false);
	}

	@Override
	public void markLaunched() {
		// commit writes synchronously, so the flag is stored before the call returns.
		preferences.edit().putBoolean(key, true).commit();
	}

}
