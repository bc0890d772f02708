/*
 * Resolves Flurry ad space names for banner, splash and interstitial slots. A string resource
 * named flurry_adspace plus the slot suffix wins; otherwise the app package name plus a dotted
 * suffix is used.
 */
package com.c.a.a.session.ads;

import android.content.Context;
import android.text.TextUtils;

import com.c.app.ads.StringResources;

public class AdSpaceNames {
	public static String getBannerSpaceName(Context ctx) {
		return getSpaceName(ctx, "_banner", ".banner");
	}
	
	public static String buildSpaceName(Context ctx, String defaultSuffix) {
		String spaceName = null;
		
		if (ctx != null) {
			String pkg = ctx.getPackageName();
			if (pkg != null) {
				// Example: package com.example.game with suffix .banner gives
				// com.example.game.banner; a null context or package gives null.
				spaceName = pkg + defaultSuffix;
			}
		}
		
		return spaceName;
	}

	// Looks up the configured ad space name, falling back to the package name plus a suffix.
	public static String getSpaceName(Context ctx, String name, String defaultSuffix) {
		String spaceName = null;
		if (ctx != null) {
			// For the banner slot, the resource looked up is flurry_adspace_banner.
			spaceName = StringResources.getStringOrDefault(ctx, "flurry_adspace" + name, null);
			if (TextUtils.isEmpty(spaceName)) {
				spaceName = buildSpaceName(ctx, defaultSuffix);
			}
		}
		return spaceName;
	}

	public static String getSplashSpaceName(Context ctx) {
		return getSpaceName(ctx, "_back", ".splash");
	}

	public static String getInterstitialSpaceName(Context ctx) {
		return getSpaceName(ctx, "_midl", ".interstitial");
	}
}
