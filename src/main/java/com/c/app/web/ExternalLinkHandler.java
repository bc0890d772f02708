/*
 * Claims a URL when its filter accepts it. It then opens the URL outside the WebView with a
 * browsable ACTION_VIEW intent started from the activity.
 */
package com.c.app.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class ExternalLinkHandler implements UrlHandler {

	private Activity activity;
	private UrlFilter filter;

	public ExternalLinkHandler(Activity activity, UrlFilter filter) {
		this.activity = activity;
		this.filter = filter;
	}

	public ExternalLinkHandler(Activity activity, UrlFilter[] filters) {
		// A single filter is used as is; any other count, including zero, is wrapped so the URL
		// passes if any filter accepts it.
		this(activity,
				filters.length == 1 
				? filters[0] 
				: new CompositeUrlFilter(filters));
	}

	@Override
	public boolean shouldOverride(WebView view, String url, UrlTarget target) {
		return this.filter.accepts(url, target);
	}

	@Override
	public void openExternal(WebView view, String url, UrlTarget target) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		// If no app can open the URL, the failure is swallowed, yet the router still reports the
		// URL as handled.
		try {
			activity.startActivity(intent);
		}
		catch(ActivityNotFoundException error) {
			// Do nothing.
		}
	}

}
