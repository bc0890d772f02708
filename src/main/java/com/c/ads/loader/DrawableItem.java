/*
 * BannerItem that keeps the title and image passed to its constructor. AdFetchTask passes the ad's
 * link as the title, so getTitle returns that link.
 */
package com.c.ads.loader;

import android.graphics.drawable.Drawable;

/**
 * {@link BannerItem}の基本的な実装。
 * 
 *
 */
final class DrawableItem implements BannerItem {
	private String title;
	private Drawable drawable;

	@SuppressWarnings("unused")
	private DrawableItem() { }

	DrawableItem(String title, Drawable drawable) {
		this.title = title;
		this.drawable = drawable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Drawable getDrawable() {
		return this.drawable;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTitle() {
		return this.title;
	}
}
