/*
 * Runs one load through the owner's AdLoader and translates its callbacks. A BannerItem becomes a
 * FlipImage success, and a loader error becomes a GENERIC_ERROR that carries the same message.
 * start may run once per instance, and cancel passes the stored call handle back to the loader.
 */
package com.c.a.flip.loader;

import com.ads.app.interstitial.AdErrorCode;
import com.ads.app.interstitial.AdRequest;
import com.ads.app.interstitial.AdRequestCallback;
import com.ads.app.interstitial.SimpleAdError;
import com.c.ads.loader.AdListener;
import com.c.ads.loader.BannerItem;

class FlipRequest implements AdRequest
{
	AdRequestCallback listener;
	private com.c.ads.loader.AdRequest call;
	final FlipLoader owner;

	FlipRequest(FlipLoader owner)
	{
		this.owner = owner;
	}

	@Override
	public void cancel()
	{
		// Before start, call is still null and that null is what the loader receives.
		owner.client.cancel(call);
	}

	@Override
	public void start(final AdRequestCallback listener)
	{
		// A non-null call handle marks a started request, so a second start throws.
		if (call != null)
			throw new IllegalStateException("already started");

		this.listener = listener;
		call = owner.client.startLoad(new AdListener()
		{
			public void onLoaded(com.c.ads.loader.AdRequest request, BannerItem result)
			{
				FlipRequest.this.listener.onRequestSucceeded(FlipRequest.this, FlipImage.fromResult(result));
			}

			@Override
			public void onError(com.c.ads.loader.AdRequest request, com.c.ads.loader.AdError error)
			{
				SimpleAdError internalError = new SimpleAdError(AdErrorCode.GENERIC_ERROR, error.getMessage());
				FlipRequest.this.listener.onRequestFailed(FlipRequest.this, internalError);
			}
		});
	}

}
