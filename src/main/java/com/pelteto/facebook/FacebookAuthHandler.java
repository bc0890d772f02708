/*
 * Builds the Facebook mobile OAuth dialog URI for a token response and, when a redirect arrives,
 * reads the access token out of the URI fragment and stores it in the shared FacebookConfig.
 * canHandle picks out redirects by a plain string prefix match against the configured redirect
 * URI.
 */
package com.pelteto.facebook;

import android.net.Uri;
import android.text.TextUtils;

import com.c.a.m.auth.core.Callback;
import com.c.a.m.auth.core.UriHandler;

class FacebookAuthHandler implements UriHandler {
	final FacebookConfig config;

	FacebookAuthHandler(FacebookConfig config) {
		this.config = config;
	}

	@Override
	public void checkUri(Uri uri, Callback<Boolean> callback) {
		String fragment = uri.getFragment();
		if (TextUtils.isEmpty(fragment)) {
			callback.onResult(false);
		} else {
			Uri.Builder builder = new Uri.Builder();
			// The fragment is loaded as an encoded query so Uri's parameter parser can split it; a
			// fragment "access_token=abc&x=1" yields token "abc", and a fragment without that key
			// reports false.
			builder.encodedQuery(fragment);
			Uri parsed = builder.build();
			String token  = parsed.getQueryParameter("access_token");
			if (TextUtils.isEmpty(token)) {
				callback.onResult(false);
			} else {
				// Only the access token is read from the fragment, so the second slot of
				// saveTokens gets null.
				config.saveTokens(token, null);
				callback.onResult(true);
			}
		}
	}

	@Override
	public void requestAuthUri(Callback<Uri> callback) {
		Uri.Builder builder 
			= Uri.parse("https://m.facebook.com/dialog/oauth")
			.buildUpon()
			
			.appendQueryParameter("scope", TextUtils.join(",", config.permissions))
			.appendQueryParameter("display", "touch")
			.appendQueryParameter("redirect_uri", config.redirectUri)
			.appendQueryParameter("type", "user_agent")
			.appendQueryParameter("response_type", "token")
			.appendQueryParameter("client_id", config.clientId);
		callback.onResult(builder.build());
	}

	@Override
	public boolean canHandle(Uri uri) {
		return uri.toString().startsWith(config.redirectUri);
	}
}
