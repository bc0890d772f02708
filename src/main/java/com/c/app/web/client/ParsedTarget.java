/*
 * Parses a URL once into a Uri that every filter sharing this target reuses.
 */
package com.c.app.web.client;

import android.net.Uri;

import com.c.app.web.UrlTarget;

public class ParsedTarget implements UrlTarget {
	private Uri uri;

	ParsedTarget(String url) {
		this.uri = Uri.parse(url);
	}

	public Uri getUri() {
		return this.uri;
	}
}
