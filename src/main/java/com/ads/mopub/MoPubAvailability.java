/*
 * Checks once whether the MoPub SDK classes are on the classpath and caches the answer for later
 * calls.
 */
package com.ads.mopub;

public class MoPubAvailability {
	private static Boolean available = null;
	
	public static boolean isAvailable() {
		if (available != null) return available.booleanValue();
		available = Boolean.FALSE;
		try {
			available = Class.forName("com.mopub.mobileads.MoPubView") != null;
		} catch (ClassNotFoundException ex) {
		}
		return available.booleanValue();
	}
}
