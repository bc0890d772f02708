/*
 * Supplies a WebViewClient that decides, per URL, whether the page loads in the WebView or goes to
 * another app. ParsingRouter parses each URL once into a ParsedTarget and checks it against the
 * filter array. Accepted URLs go to ExternalHandlerImpl, which opens them with an intent.
 */
package com.c.app.web.client;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.c.app.web.UrlFilter;
import com.c.app.web.UrlRouter;
import com.c.app.web.UrlTarget;

import java.util.ArrayList;
import java.util.List;

public class UrlOverrideClient extends WebViewClient {

	private Activity activity;
	private UrlRouter router;

	public UrlOverrideClient(Activity activity, UrlFilter[] filters) {
		this.activity = activity;
		this.router = new ParsingRouter();
		this.router.addHandler(new ExternalHandlerImpl(activity, filters));
	}

	public static UrlOverrideClient create(Activity activity) {
		return create(activity, false);
	}

	public static UrlOverrideClient create(Activity activity, boolean useFragment) {
		return create(activity, useFragment, null);
	}

	public static UrlOverrideClient create(Activity activity, boolean useFragment, UrlFilter[] extraFilters) {
		UrlFilter[] filters = buildFilters(useFragment, extraFilters);
		return new UrlOverrideClient(activity, filters);
	}

	public static UrlFilter[] buildFilters(boolean useFragment, UrlFilter[] extraFilters) {
		List<UrlFilter> list = new ArrayList<UrlFilter>();

		// デフォルトではHTTPSとmarketスキームのみを受け入れる。
		list.add(new ParsedUriFilter());

		// 指定があれば、「__」で始まるフラグメントを持つURLも受け入れる。
		if(useFragment) {
			list.add(new UrlFilter() {
				@Override
				public boolean accepts(String url, UrlTarget target) {
					Uri uri = ((ParsedTarget)target).getUri();
					String fragment = uri.getEncodedFragment();
					// getEncodedFragment keeps percent escapes, so a fragment written as %5F%5F
					// does not count as starting with __.
					return fragment != null
						&& fragment.startsWith("__");
				}
			});
		}

		// Extra filters are asked last and receive the ParsedTarget the router built.
		if(extraFilters != null) {
			for(UrlFilter filter: extraFilters) {
				list.add(filter);
			}
		}

		UrlFilter[] result = new UrlFilter[list.size()];
		list.toArray(result);

		return result;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// True tells the WebView the URL was handled elsewhere; false lets it load the page
		// itself.
		return this.router.handleUrl(view, url);
	}

}
