package com.c.a.a.f.ads;

import android.content.Context;

import com.c.app.ads.StringResources;

/**
 * The home-icon ad app id used by the launch tracking step; by default the string resource
 * homeicon_app_id.
 */
public class HomeIconConfig {
	private final Context context;
	private final String appId;

	public HomeIconConfig(Context context) {
		this(context, StringResources.getStringOrDefault(context, "homeicon_app_id", null));
	}

	public HomeIconConfig(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}
}
