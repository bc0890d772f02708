/*
 * Builds an AdRequestProvider around an AdLoader chosen by FlipType. create asks a BackFlipClient
 * for a loader, and each createRequest wraps this instance in a new FlipRequest that later calls
 * that loader. The shared default RequestParams supply the client id, which is filled from the
 * login handler's token when it is unset.
 */
package com.c.a.flip.loader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ads.app.interstitial.AdRequest;
import com.ads.app.interstitial.AdRequestProvider;
import com.c.a.login.HandlerHolder;
import com.c.ads.loader.AdApiClient;
import com.c.ads.loader.AdLoader;
import com.c.ads.loader.BackFlipClient;
import com.c.ads.loader.RequestParams;

public class FlipLoader implements AdRequestProvider
{
	public static final Uri defaultUri = AdApiClient.FETCH_URI;
	public static final Uri serviceUri = Uri.parse("http://adserver.example/mfad/v1/get");

	/**
	 * Shared by every call to create(Context, FlipType) and returned directly by
	 * getDefaultOptions, so edits made through that getter change later loaders.
	 */
	private static RequestParams defaultOptions = new RequestParams();
	AdLoader client;

	private FlipLoader()
	{
	}

	public FlipLoader(AdLoader client)
	{
		this.client = client;
	}

	public static FlipLoader create(Context applicationContext, FlipType type)
	{
		RequestParams defaultOptions = FlipLoader.getDefaultOptions();

		// The token goes into a copy so the shared static defaults keep a null clientId.
		if (defaultOptions.clientId == null) {
			String token = HandlerHolder.getHandler().getToken();
			if (!TextUtils.isEmpty(token)) {
				defaultOptions = new RequestParams(defaultOptions);
				defaultOptions.clientId = token;
			}
		}
		
		return create(type, new BackFlipClient(applicationContext), defaultOptions);
	}

	public static FlipLoader create(FlipType type, BackFlipClient backFlipClient, RequestParams options)
	{
		// A null clientId becomes an empty string on a copy, leaving the caller's params as they
		// were.
		if (options.clientId == null) {
			options = new RequestParams(options);
			options.clientId = "";
		}

		AdLoader client = null;
		switch (type) {
			case Backflip:
				client = backFlipClient.createLoader(options);
				break;
			case Middleflip:
				client = backFlipClient.createLoader(serviceUri, options);
				break;
		}
		// Returns null instead of a loader wrapper when no loader was created.
		return client != null ? new FlipLoader(client) : null;
	}

	public static RequestParams getDefaultOptions()
	{
		return defaultOptions;
	}

	@Override
	public AdRequest createRequest()
	{
		return new FlipRequest(this);
	}
}
