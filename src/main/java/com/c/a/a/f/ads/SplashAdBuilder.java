package com.c.a.a.f.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.c.a.flip.loader.FlipType;
import com.c.a.flip.loader.registry.FlipOptions;
import com.c.a.flip.loader.registry.FlipRegistry;

/**
 * Sets up the back-flip interstitial that the splash screen may show: registers the back-flip
 * options and, once the login token is known, the target (client) name the ad server is asked
 * for.
 */
public class SplashAdBuilder {
	private final Activity activity;
	private FlipOptions options;

	public SplashAdBuilder(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Registers a copy of the current back-flip options, so later changes stay with this splash.
	 */
	public SplashAdBuilder build() {
		options = new FlipOptions(FlipRegistry.getInstance().getOptions(FlipType.Backflip));
		FlipRegistry.getInstance().setOptions(FlipType.Backflip, options);
		return this;
	}

	/**
	 * An empty or null name keeps whatever target the options already have.
	 */
	public SplashAdBuilder setTargetName(String name) {
		if (options == null) {
			build();
		}
		if (!TextUtils.isEmpty(name)) {
			options.clientId = name;
		}
		return this;
	}
}
