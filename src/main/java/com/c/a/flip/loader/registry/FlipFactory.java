/*
 * Creates the AdLoader for a flip type from a context and resolved FlipOptions.
 */
package com.c.a.flip.loader.registry;

import android.content.Context;

import com.c.a.flip.loader.FlipType;
import com.c.ads.loader.AdLoader;

public interface FlipFactory
{
	public AdLoader createClient(Context context, FlipType type, FlipOptions options);
}
