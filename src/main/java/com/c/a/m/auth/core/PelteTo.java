/*
 * Process-wide singleton that holds the application context, the shared "pelteto" preferences and
 * a registry of share platforms by key. getInstance returns null until getOrCreate has run, and
 * only the first context passed is kept. registerPlatform stores each platform under its getKey,
 * so a second platform with the same key replaces the first, and getPlatform returns null for
 * unknown keys.
 */
package com.c.a.m.auth.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PelteTo {
	private static PelteTo instance;
	private Context context;
	private SharedPreferences prefs;

	private Map<String, SharePlatform> platforms = new HashMap<String, SharePlatform>();

	private PelteTo() {
	}

	private PelteTo(Context context) {
		this.context = context;
		// All platforms share the one "pelteto" preferences file, and their keys are kept apart
		// by prefixKey.
		this.prefs = context.getSharedPreferences("pelteto",
				Context.MODE_PRIVATE);
	}

	public static PelteTo getInstance() {
		return PelteTo.instance;
	}

	synchronized public static PelteTo getOrCreate(Context context) {
		if (PelteTo.instance != null) {
			return PelteTo.instance;
		} else {
			PelteTo.instance = new PelteTo(context);
			return PelteTo.instance;
		}
	}

	public SharePlatform getPlatform(String key) {
		return this.platforms.get(key);
	}

	public void registerPlatform(SharePlatform platform) {
		this.platforms.put(platform.getKey(), platform);
	}

	public Context getContext() {
		return this.context;
	}

	public SharedPreferences getPrefs() {
		return this.prefs;
	}
}
