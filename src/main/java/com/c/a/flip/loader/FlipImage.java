/*
 * Adapts a loaded BannerItem to the AdContent interface by keeping its drawable and turning its
 * title string into the click Uri.
 */
package com.c.a.flip.loader;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.ads.app.interstitial.AdContent;
import com.c.ads.loader.BannerItem;

class FlipImage implements AdContent
{
	private Uri uri;
	private Drawable drawable;

	public static FlipImage fromResult(BannerItem result)
	{
		FlipImage image = new FlipImage();
		image.drawable = result.getDrawable();
		// The click target is parsed from the item's title text.
		image.uri = Uri.parse(result.getTitle());
		return image;
	}
	
	@Override
	public Drawable getImage()
	{
		return drawable;
	}

	@Override
	public Uri getClickUri()
	{
		return uri;
	}

}
