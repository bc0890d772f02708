/*
 * Receives BitmapSplitter's base, low and high layers in turn, then onFinished; each bitmap is
 * recycled once its call returns.
 */
package com.app.resources;

import android.graphics.Bitmap;

public interface SplitCallback{
	void onBaseReady(Bitmap bp);
	void onHighPart(Bitmap bp);
	void onLowPart(Bitmap bp);
	void onFinished();
}
