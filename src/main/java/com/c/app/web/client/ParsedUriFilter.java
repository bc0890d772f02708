/*
 * Reads the scheme from the ParsedTarget's Uri instead of parsing again; the target must be a
 * ParsedTarget.
 */
package com.c.app.web.client;

import android.net.Uri;

import com.c.app.web.SchemeUrlFilter;
import com.c.app.web.UrlTarget;

class ParsedUriFilter extends SchemeUrlFilter {
	@Override
	protected Uri parseUri(String url, UrlTarget target) {
		return ((ParsedTarget)target).getUri();
	}
}
