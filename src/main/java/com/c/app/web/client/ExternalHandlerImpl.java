/*
 * Package-private subclass that passes a filter array straight to ExternalLinkHandler for
 * UrlOverrideClient.
 */
package com.c.app.web.client;

import android.app.Activity;

import com.c.app.web.ExternalLinkHandler;
import com.c.app.web.UrlFilter;

class ExternalHandlerImpl extends ExternalLinkHandler {
	public ExternalHandlerImpl(Activity activity, UrlFilter[] filters) {
		super(activity, filters);
	}
}
