/*
 * Contract for an ad that is loaded and shown asynchronously, with results reported through the
 * given listeners.
 */
package com.c.a.a.ads;

import android.app.Activity;

public interface Ad {
	public boolean isReady();
	public boolean load(Activity mainActivity, AdLoadListener adLoadListener);
	public boolean show(Activity mainActivity, AdShowListener adShowListener);
	public void destroy();
}
