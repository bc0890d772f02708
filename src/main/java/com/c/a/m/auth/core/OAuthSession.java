/*
 * Keeps an OAuth access token and secret in the shared preferences under keys prefixed with the
 * platform key, and counts a session as authorized when the token is non-empty. The keys are set
 * in init, which the BaseSession constructor calls, so a subclass's getKey must work before the
 * subclass's own fields are initialized. logout clears both tokens and then calls the subclass's
 * clearSession.
 */
package com.c.a.m.auth.core;

import android.text.TextUtils;
import android.webkit.CookieManager;

public abstract class OAuthSession extends BaseSession {
	private String accessTokenKey;
	private String accessTokenSecretKey;
	
	@Override
	protected void init() {
		// With a key of x, the keys become x_access_token and x_access_token_secret.
		this.accessTokenKey = this.prefixKey("access_token");
		this.accessTokenSecretKey = this.prefixKey("access_token_secret");
	}
	
	public void saveTokens(String accessToken, String accessTokenSecret) {
		this.getPreferences().edit()
			.putString(this.accessTokenKey, accessToken)
			.putString(this.accessTokenSecretKey, accessTokenSecret)
			.commit();
	}
	
	public abstract UriHandler getUriHandler();

	@Override
	public boolean isAuthorized() {
		return !TextUtils.isEmpty(this.getAccessToken());
	}
	
	@Override
	public void logout() {
		this.saveTokens(null, null);
		this.clearSession();
	}
	
	protected void clearCookies(String url) {
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
	}
	
	protected abstract void clearSession();
	
	public String getAccessToken() {
		return this.getPreferences().getString(this.accessTokenKey, null);
	}
	
	public String getAccessTokenSecret() {
		return this.getPreferences().getString(this.accessTokenSecretKey, null);
	}
}
