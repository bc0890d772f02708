/*
 * Callbacks that report whether an asynchronous Ad load succeeded or failed.
 */
package com.c.a.a.ads;

public interface AdLoadListener {
	void onAdReceived(Ad ad);
	void onAdFailed(Ad ad);
}
