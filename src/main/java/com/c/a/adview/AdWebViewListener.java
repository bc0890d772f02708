/*
 * Events an AdWebView reports: page loaded, page error, external link opened.
 */
package com.c.a.adview;

public interface AdWebViewListener {
	public void onPageLoaded(AdWebView view);
	public void onPageError(AdWebView view, String message);
	public void onExternalLink(AdWebView view);
}
