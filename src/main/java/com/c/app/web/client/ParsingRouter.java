/*
 * Gives every dispatched URL a ParsedTarget, which the filters in this package cast to.
 */
package com.c.app.web.client;

import android.webkit.WebView;

import com.c.app.web.UrlRouter;
import com.c.app.web.UrlTarget;

class ParsingRouter extends UrlRouter {
	@Override
	protected UrlTarget createTarget(WebView view, String url) {
		return new ParsedTarget(url);
	}
}
