/*
 * Accepts a URL once any wrapped filter accepts it, asking in array order; an empty array accepts
 * nothing.
 */
package com.c.app.web;

class CompositeUrlFilter implements UrlFilter {
	private UrlFilter[] filters;

	CompositeUrlFilter(UrlFilter[] filters) {
		this.filters = filters;
	}

	@Override
	public boolean accepts(String url, UrlTarget target) {
		boolean matched = false;
		for(UrlFilter filter: this.filters) {
			if(filter.accepts(url, target)) {
				matched = true;
				break;
			}
		}
		return matched;
	}
}
