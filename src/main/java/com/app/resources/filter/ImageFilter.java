package com.app.resources.filter;

import android.graphics.Bitmap;

import com.app.resources.CancelCheck;

/**
 * Converts bitmaps to MagickImage and applies comic-style transforms; setCancelCheck precedes the
 * transforms.
 */
public interface ImageFilter {

	public void setCancelCheck(CancelCheck cancelCheck);

	public MagickImage toImage(Bitmap bitmap);

	public MagickImage applyComicEdges(MagickImage magickImage, float edgeMinLevel);

	public MagickImage makeColorTransparent(MagickImage magickImage, int color, float fuzz);

}
