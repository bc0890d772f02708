/*
 * A UriHandler that delegates each call to TwitterConfig and passes itself in, so the config can
 * keep the OAuth request token on it between startLogin and completeLogin.
 */
package com.pelteto.twitter;

import android.net.Uri;

import com.c.a.m.auth.core.Callback;
import com.c.a.m.auth.core.UriHandler;

import twitter4j.auth.RequestToken;

class TwitterAuthHandler implements UriHandler {
    /**
     * Set by startLogin only after a request token is fetched, and read by completeLogin; it is
     * null before that.
     */
    RequestToken requestToken;
    final TwitterConfig config;

    TwitterAuthHandler(TwitterConfig config) {
        this.config = config;
    }

    @Override
    public void checkUri(Uri uri, Callback<Boolean> callback) {
        config.completeLogin(this, uri, callback);
    }

    @Override
    public void requestAuthUri(Callback<Uri> callback) {
        config.startLogin(this, callback);
    }

    @Override
    public boolean canHandle(Uri uri) {
        return config.matchesRedirect(this, uri);
    }
}
