/*
 * Looks up a string resource by name in the app's own package, and returns the default text when
 * no such resource exists.
 */
package com.c.app.ads;

import android.content.Context;

public class StringResources
{
	public static String getStringOrDefault(Context context,
			String name, String defaultText) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		// getIdentifier returns 0 when no matching resource is found.
		String s = id == 0 ? defaultText : context.getString(id);
		return s;
	}
}
