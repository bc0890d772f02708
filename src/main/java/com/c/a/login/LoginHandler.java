/*
 * Gets a login token asynchronously through a callback, or reads the current one.
 */
package com.c.a.login;

import android.content.Context;

public interface LoginHandler {
	void requestToken(Context context, LoginCallback callback);
	String getToken();
}
