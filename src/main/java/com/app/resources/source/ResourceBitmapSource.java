/*
 * Loads a bitmap by decoding an app resource id, with null options so defaults apply. recycle
 * frees the bitmap it is given.
 */
package com.app.resources.source;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ResourceBitmapSource implements BitmapSource {
	private Resources resources;
	private int resourceId;
	
	public ResourceBitmapSource(Resources resources, int resourceId) {
		this.resources = resources;
		this.resourceId = resourceId;
	}
	
	@Override
	public Bitmap load() {
		return BitmapFactory.decodeResource(resources, resourceId, null);
	}

	@Override
	public void recycle(Bitmap bitmap) {
		bitmap.recycle();
	}
}
