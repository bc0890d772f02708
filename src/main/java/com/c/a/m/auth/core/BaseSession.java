package com.c.a.m.auth.core;

import android.content.SharedPreferences;

/**
 * The constructor calls init() before any subclass field initializers have run, so overrides must
 * not rely on them, and any values init() sets would be reset by such initializers.
 */
public abstract class BaseSession implements SharePlatform {
	public BaseSession() {
		this.init();
	}

	/**
	 * Namespaces preference keys per platform, e.g. key "twitter" gives "twitter_access_token".
	 */
	protected String prefixKey(String value) {
		return this.getKey() + "_" + value;
	}

	protected void init() {
		
	}
	
	protected SharedPreferences getPreferences() {
		// Preferences come from the PelteTo singleton, so PelteTo.getOrCreate must run first or
		// this throws a NullPointerException.
		return PelteTo.getInstance().getPrefs();
	}
}
