/*
 * Provider used when ads are off; createAd always returns null.
 */
package com.c.a.a.ads;

public class NullAdProvider implements AdProvider {

	@Override
	public Ad createAd() {
		return null;
	}

}
