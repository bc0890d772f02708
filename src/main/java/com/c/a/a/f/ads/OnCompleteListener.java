package com.c.a.a.f.ads;

/**
 * Result of the home-icon tracking step: true when tracking ran, false when it was skipped.
 */
public interface OnCompleteListener {
	public void onComplete(boolean result);
}
