package com.sdk.core.lifecycle;

/**
 * Lets the app veto showing an ad; asked by an ad presenter before it attaches an ad.
 */
public interface AdGate {
	/**
	 * @param presenter the presenter that wants to show an ad
	 * @return true when the ad may be shown
	 */
	boolean allows(Object presenter);
}
