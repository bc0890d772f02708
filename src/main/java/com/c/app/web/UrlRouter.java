/*
 * Walks an ordered list of handlers and lets the first one whose shouldOverride accepts a URL open
 * it. handleUrl wraps each dispatch with the createTarget and release hooks, which do nothing in
 * this base class.
 */
package com.c.app.web;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class UrlRouter {

	private List<UrlHandler> handlers = new ArrayList<UrlHandler>();

	protected UrlTarget createTarget(WebView view, String url) { 
		return null; 
	}

	protected void release(UrlTarget target, WebView view, String url) { 
		// Do nothing.
	}

	public void addHandler(UrlHandler handler) {
		this.addHandler(handler, false);
	}

	public void addHandler(UrlHandler handler, boolean promote) {
		if(promote) {
			// Promoted handlers go to the front and are asked before all others.
			this.handlers.add(0, handler);
		}
		else {
			this.handlers.add(handler);
		}
	}

	public boolean dispatch(WebView view, String url, UrlTarget target) {
		boolean result = false;
		for(UrlHandler handler: this.handlers) {
			if(handler.shouldOverride(view, url, target)) {
				handler.openExternal(view, url, target);
				result = true;
				break;
			}
		}
		return result;
	}

	public boolean handleUrl(WebView view, String url) {
		UrlTarget target = this.createTarget(view, url);
		try {
			return this.dispatch(view, url, target);
		}
		finally {
			// release runs even if dispatch throws, but only for a non-null target.
			if(target != null) {
				this.release(target, view, url);
			}
		}
	}

}
