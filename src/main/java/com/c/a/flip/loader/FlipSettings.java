/*
 * Holds, in one static instance, the AdOptions used to show each FlipType's interstitial. apply
 * looks up the target's options and passes them to Interstitial.show.
 */
package com.c.a.flip.loader;

import com.ads.app.interstitial.AdOptions;
import com.ads.app.interstitial.DisplayMode;
import com.ads.app.interstitial.Interstitial;

import java.util.HashMap;
import java.util.Map;

public class FlipSettings
{
	private static FlipSettings instance = new FlipSettings();
	private Map<FlipType, AdOptions> options = new HashMap<FlipType, AdOptions>();

	static {
		// Backflip fills the screen and hides with the default animation, while Middleflip shows
		// as an overlay with AdOptions' own defaults.
		AdOptions options = new AdOptions(DisplayMode.FULLSCREEN_FIT_XY);
		options.hideAnimation = AdOptions.defaultAnimation;
		instance.setOptions(FlipType.Backflip, options);

		options = new AdOptions(DisplayMode.OVERLAY);
		instance.setOptions(FlipType.Middleflip, options);
	}

	public static FlipSettings getInstance()
	{
		return instance;
	}

	public static void apply(FlipType target, Interstitial ui)
	{
		ui.show(getInstance().getOptions(target));
	}

	public AdOptions getOptions(FlipType target)
	{
		// Returns null for a type with no stored options.
		return options.get(target);
	}

	public void setOptions(FlipType target, AdOptions options)
	{
		this.options.put(target, options);
	}
}
