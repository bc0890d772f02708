package com.app.resources.source;

import android.graphics.Bitmap;

/**
 * Source of a Bitmap.
 */
public interface BitmapSource {
	/**
	 * Decodes a new Bitmap each call; may return null when nothing can be decoded.
	 */
	public Bitmap load();
	/**
	 * Releases a Bitmap previously returned by load().
	 */
	public void recycle(Bitmap bitmap);
}
