/*
 * Holds the Facebook app settings read from a Bundle and serves as the Facebook OAuth session,
 * handing out a FacebookAuthHandler bound to itself. It reports itself available only when the
 * redirect URI, client id and both consumer values are non-empty.
 */
package com.pelteto.facebook;

import android.os.Bundle;
import android.text.TextUtils;

import com.c.a.res.StringRes;
import com.c.a.m.auth.core.OAuthSession;
import com.c.a.m.auth.core.PelteTo;
import com.c.a.m.auth.core.UriHandler;

public class FacebookConfig extends OAuthSession {
	
	String redirectUri;
	String clientId;
	String[] permissions;
	private String consumerKey;
	private String consumerSecret;

	public void load(Bundle values) {
		redirectUri = values.getString("redirectUri");
		clientId = values.getString("clientId");
        // Bundle keys are matched exactly as spelled here, so callers must use the same key
        // strings.
        consumerKey = values.getString("comsumerKey");
        consumerSecret = values.getString("comsumerSecret");
		permissions = values.getStringArray("permissions");
		if (permissions == null) {
			// Used only when the bundle has no permissions array; an empty array passed in is kept
			// and gives an empty scope.
			permissions = new String[]{ "publish_stream", "offline_access" };
		}
	}

	@Override
	public UriHandler getUriHandler() {
		return new FacebookAuthHandler(this);
	}

	@Override
	protected void clearSession() {
		// Clears cookies for the host that requestAuthUri sends the user to.
		clearCookies("m.facebook.com");
	}

	@Override
	public boolean isAvailable() {
		// Permissions are not checked because load always leaves them non-null.
		return !TextUtils.isEmpty(redirectUri) 
				&& !TextUtils.isEmpty(consumerKey) 
				&& !TextUtils.isEmpty(consumerSecret)
				&& !TextUtils.isEmpty(clientId);
	}

	@Override
	public String getKey() {
		return "facebook";
	}

	@Override
	public String getDisplayName() {
		return PelteTo.getInstance().getContext().getString(StringRes.pelteto_facebook_code);
	}
}
