/*
 * Adds a process-wide switch that stops every instance from loading: load() runs the AdWebView
 * load only while the shared static flag is true.
 */
package com.c.a.adview.toggle;

import android.content.Context;
import android.util.AttributeSet;

import com.c.a.adview.AdWebView;

/**
 * extend AdWebView to deactivate by static field.
 *
 */
public class ToggleableAdWebView extends AdWebView {

	private static boolean advertisementEnabled = true;
	
	public ToggleableAdWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToggleableAdWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ToggleableAdWebView(Context context, String applicationId) {
		super(context, applicationId);
	}

	public static boolean isAdvertisementEnabled() {
		return advertisementEnabled;
	}

	public static void setAdvertisementEnabled(boolean advertisementEnabled) {
		ToggleableAdWebView.advertisementEnabled = advertisementEnabled;
	}
	
	@Override
	public void load() {
		// The super constructors' loadOnCreate call also dispatches to this override, so the flag
		// gates loading at creation too.
		if (isAdvertisementEnabled()) {
			super.load();
		}
	}
}
