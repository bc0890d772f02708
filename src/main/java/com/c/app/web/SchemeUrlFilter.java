/*
 * Accepts only URLs whose scheme is exactly https or market, compared case-sensitively; parseUri
 * lets subclasses supply an already parsed Uri.
 */
package com.c.app.web;

import android.net.Uri;

public class SchemeUrlFilter implements UrlFilter {

	@Override
	public boolean accepts(String raw, UrlTarget target) {
		String scheme = parseUri(raw, target).getScheme();
		return
			"https".equals(scheme) ||
			"market".equals(scheme);
	}

	protected Uri parseUri(String url, UrlTarget target) {
		return Uri.parse(url);
	}

}
