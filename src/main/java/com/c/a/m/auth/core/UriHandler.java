/*
 * Hooks for a browser-based auth flow: recognize redirect URIs, supply the auth URI and check a
 * returned one.
 */
package com.c.a.m.auth.core;

import android.net.Uri;

public interface UriHandler {
	boolean canHandle(Uri url);
	void requestAuthUri(Callback<Uri> callback);
	void checkUri(Uri url, Callback<Boolean> callback);
}
