/*
 * Ad that never loads or shows: every method returns false or does nothing, and no listener is
 * ever called.
 */
package com.c.a.a.ads;

import android.app.Activity;

public class NullAd implements Ad {

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public boolean load(Activity mainActivity, AdLoadListener adLoadListener) {
		return false;
	}

	@Override
	public boolean show(Activity mainActivity, AdShowListener adShowListener) {
		return false;
	}

	@Override
	public void destroy() {

	}

}
