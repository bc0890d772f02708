/*
 * Receives the token, which may be null, that a LoginHandler produces.
 */
package com.c.a.login;

public interface LoginCallback {
	void onToken(String token);
}
