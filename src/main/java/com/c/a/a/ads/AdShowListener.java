/*
 * Callbacks for a shown Ad: it was closed, or the user left the app.
 */
package com.c.a.a.ads;

public interface AdShowListener {
	void onAdClosed(Ad ad);
	void onLeftApplication(Ad ad);
}
