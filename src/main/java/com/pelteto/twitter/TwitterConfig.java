/*
 * Runs Twitter's OAuth login through twitter4j and serves as the Twitter OAuth session. startLogin
 * clears any access token on the shared client, fetches a request token off the main thread and
 * stores it on the handler before returning the authentication URI. completeLogin later trades
 * that request token and the redirect's oauth_verifier for an access token, and saves the token
 * and its secret. The login steps share one lazily built Twitter instance, while
 * createTwitterClient builds a separate client from the saved tokens for posting. completeLogin
 * therefore has to follow a successful startLogin on the same handler.
 */
package com.pelteto.twitter;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.c.a.res.StringRes;
import com.c.a.m.auth.core.Callback;
import com.c.a.m.auth.core.OAuthSession;
import com.c.a.m.auth.core.PelteTo;
import com.c.a.m.auth.core.SharePlatform;
import com.c.a.m.auth.core.UriHandler;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterConfig extends OAuthSession implements SharePlatform {
    private String redirectUri;
    private String consumerKey;
    private String consumerSecret;
    private Twitter twitter;

    public void load(Bundle values) {
        redirectUri = values.getString("redirectUri");
        consumerKey = values.getString("comsumerKey");
        consumerSecret = values.getString("comsumerSecret");
    }


    final void completeLogin(final TwitterAuthHandler handler, Uri uri, final Callback<Boolean> callback) {
        final String verifier = uri.getQueryParameter("oauth_verifier");
        // A redirect without a verifier fails at once, with no network call.
        if (verifier == null) {
            callback.onResult(false);
            return;
        }

        new AsyncTask<Void, Void, AccessToken>() {
            @Override
            protected AccessToken doInBackground(Void... voids) {
                try {
                    // Uses the request token that startLogin stored on this same handler.
                    return getTwitter().getOAuthAccessToken(handler.requestToken, verifier);
                } catch (TwitterException e) {
                    // swallow
                }
                // A TwitterException becomes a null token, which onPostExecute reports as false.
                return null;
            }

            @Override
            protected void onPostExecute(AccessToken accessToken) {
                if (accessToken == null) {
                    callback.onResult(false);
                } else {
                    // onPostExecute runs on the main thread, so both the save and the callback
                    // happen there.
                    saveTokens(accessToken.getToken(), accessToken.getTokenSecret());
                    callback.onResult(true);
                }
            }
        }.execute();
    }

    void startLogin(final TwitterAuthHandler handler, final Callback<Uri> callback) {
        // Clears the shared client's access token first, so the new login does not start with a
        // previous user's token.
        clearAccessToken();
        new AsyncTask<Void, Void, Void>() {
            private RequestToken requestToken;
            private Uri authUri;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    requestToken = getTwitter().getOAuthRequestToken();
                    authUri = Uri.parse(requestToken.getAuthenticationURL())
                            .buildUpon()
                            .appendQueryParameter("force_login", "true")
                            .build();
                } catch (TwitterException e) {
                    // swallow
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (requestToken == null) {
                    // When the fetch failed, the caller gets a null Uri and the handler keeps its
                    // previous request token.
                    callback.onResult(null);
                } else {

                    // The handler field is written on the main thread, and only after a request
                    // token is in hand.
                    handler.requestToken = requestToken;
                    callback.onResult(authUri);
                }
            }
        }.execute();
    }

    boolean matchesRedirect(TwitterAuthHandler handler, Uri uri) {
        // The handler argument is ignored, and the check is a plain string prefix match on the
        // redirect URI.
        return uri.toString().startsWith(redirectUri);
    }

    private void clearAccessToken() {
        getTwitter().setOAuthAccessToken(null);
    }

    /**
     * Synchronized because both AsyncTasks call it from background threads and logout calls it as
     * well. The consumer key and secret are read only when the client is first built, so a later
     * load does not change this client.
     */
    final synchronized Twitter getTwitter() {
        if (twitter == null) {
            twitter = new TwitterFactory().getInstance();
            twitter.setOAuthConsumer(consumerKey, consumerSecret);
        }

        return twitter;
    }

    @Override
    public UriHandler getUriHandler() {
        return new TwitterAuthHandler(this);
    }

    @Override
    public void logout() {
        super.logout();
        // Besides the session logout, this drops the access token held by the shared login client.
        clearAccessToken();
    }

    @Override
    protected void clearSession() {
        clearCookies("mobile.twitter.com");
    }

    @Override
    public boolean isAvailable() {
        // Unlike Facebook, no client id is needed, so three values are checked.
        return !TextUtils.isEmpty(redirectUri)
                && !TextUtils.isEmpty(consumerKey)
                && !TextUtils.isEmpty(consumerSecret);
    }

    @Override
    public String getKey() {
        return "twitter";
    }

    @Override
    public String getDisplayName() {
        return PelteTo.getInstance().getContext().getString(StringRes.pelteto_twitter_code);
    }

    /**
     * Each call builds a new client from the consumer values and the currently saved token and
     * secret, apart from the shared login client.
     */
    public Twitter createTwitterClient() {
        Configuration conf = new ConfigurationBuilder()
                .setOAuthConsumerKey(consumerKey)
                .setOAuthConsumerSecret(consumerSecret)
                .setOAuthAccessToken(getAccessToken())
                .setOAuthAccessTokenSecret(getAccessTokenSecret())
                .build();
        TwitterFactory factory = new TwitterFactory(conf);
        return factory.getInstance();
    }
}
