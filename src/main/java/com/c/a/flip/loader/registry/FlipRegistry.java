/*
 * Keeps per-type FlipOptions in one shared instance and builds AdLoaders through a
 * DefaultFlipFactory. Before the options reach the factory, an empty clientId is filled from the
 * login handler's token.
 */
package com.c.a.flip.loader.registry;

import android.content.Context;
import android.text.TextUtils;

import com.c.a.flip.loader.FlipType;
import com.c.a.login.HandlerHolder;
import com.c.ads.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

public class FlipRegistry
{
	private static FlipRegistry instance = new FlipRegistry();
	private FlipFactory factory = new DefaultFlipFactory();
	private Map<FlipType, FlipOptions> options = new HashMap<FlipType, FlipOptions>();

	public static FlipRegistry getInstance()
	{
		return instance;
	}

	public FlipOptions getOptions(FlipType type)
	{
		FlipOptions options = this.options.get(type);
		// A missing entry yields a fresh, empty FlipOptions on each call, and it is not stored in
		// the map.
		return options == null ? new FlipOptions() : options;
	}

	public AdLoader createClient(Context context, FlipType type)
	{
		FlipOptions options = getOptions(type);

		if (TextUtils.isEmpty(options.clientId)) {
			String token = HandlerHolder.getHandler().getToken();
			if (!TextUtils.isEmpty(token)) {
				// The token goes into a copy, so the stored options keep their empty clientId and
				// pick up a newer token on a later call.
				options = new FlipOptions(options);
				options.clientId = token;
			}
		}

		return getFactory().createClient(context, type, options);
	}

	public void setOptions(FlipType type, FlipOptions options)
	{
		this.options.put(type, options);
	}

	public FlipFactory getFactory()
	{
		return factory;
	}
}
