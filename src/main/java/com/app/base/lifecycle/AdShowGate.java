package com.app.base.lifecycle;

/**
 * Lets the app veto showing an ad; asked by a banner controller before it shows a banner.
 */
public interface AdShowGate {
	/**
	 * @param presenter the controller that wants to show an ad
	 * @return true when the ad may be shown
	 */
	boolean canShow(Object presenter);
}
