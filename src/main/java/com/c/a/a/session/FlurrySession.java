/*
 * Process-wide holder of the Flurry analytics API key. It starts and ends sessions only when the
 * Flurry agent class is present and a non-empty key is set, so configure must run before
 * startSession for a session to begin.
 */
package com.c.a.a.session;

import android.content.Context;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;

public class FlurrySession {
	private static FlurrySession instance = new FlurrySession();
	private String apiKey;
	private Boolean available;

	private FlurrySession() {
	}

	public static FlurrySession getInstance() {
		return instance;
	}
	
	public void startSession(Context ctx) {
		if (isReady()) {
			FlurryAgent.onStartSession(ctx, apiKey);
		}
	}

	public void endSession(Context ctx) {
		if (isReady()) {
			FlurryAgent.onEndSession(ctx);
		}
	}

	public void configure(String key) {
		if (isAvailable()) {
			if (!TextUtils.isEmpty(key)) {
				setApiKey(key);
			}
		}
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public boolean isAvailable() {
		// The class lookup runs only once, and the boxed field caches the result; null means the
		// class has not been checked yet.
		if (available == null) {
			try {
				available = (Class.forName("com.flurry.android.FlurryAgent") != null);
			} catch (ClassNotFoundException e) {
				available = false;
			}
		}

		return available;
	}

	public String getApiKey() {
		return this.apiKey;
	}

	public boolean isReady() {
		return isAvailable() && !TextUtils.isEmpty(getApiKey());
	}
}
