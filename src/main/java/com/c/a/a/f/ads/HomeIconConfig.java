package com.c.a.a.f.ads;

import android.content.Context;

/**
 * The home-icon ad app id handed to the launch tracking step; no tracking SDK ships with the app,
 * so nothing keeps it.
 */
public class HomeIconConfig {

	public HomeIconConfig(Context context) {
	}

	public HomeIconConfig(Context context, String appId) {
	}
}
