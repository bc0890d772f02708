/*
 * Login handler without a token: requestToken calls back with null at once, and getToken returns
 * null.
 */
package com.c.a.login;

import android.content.Context;

public class DefaultLoginHandler implements LoginHandler {
	@Override
	public void requestToken(Context context, LoginCallback callback) {
		callback.onToken(null);
	}

	@Override
	public String getToken() {
		return null;
	}
}
