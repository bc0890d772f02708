/*
 * Builds the ad loader for a flip type. The options' package and client names and the device
 * locale go into the request params. A BackFlipClient then creates a loader against the URI that
 * belongs to the type.
 */
package com.c.a.flip.loader.registry;

import android.content.Context;

import com.c.a.flip.loader.FlipLoader;
import com.c.a.flip.loader.FlipType;
import com.c.ads.loader.AdLoader;
import com.c.ads.loader.BackFlipClient;
import com.c.ads.loader.RequestParams;
import com.c.util.DeviceInfo;

class DefaultFlipFactory implements FlipFactory
{
	@Override
	public AdLoader createClient(Context context, FlipType target, FlipOptions options)
	{
		RequestParams params = new RequestParams();
		params.packageId = options.packageName;
		params.clientId = options.clientId;
		params.locale = DeviceInfo.getLocale();

		BackFlipClient client = new BackFlipClient(context);
		AdLoader flipLoader = null;
		switch (target) {
			case Backflip:
				flipLoader = client.createLoader(FlipLoader.defaultUri, params);
				break;
			case Middleflip:
				flipLoader = client.createLoader(FlipLoader.serviceUri, params);
				break;
		}
		
		// Null for any type other than Backflip and Middleflip.
		return flipLoader;
	}

}
