/*
 * Holds one ExtMagickImage for the filter code and offers static helpers to import an Android
 * bitmap and copy an image. exportBitmap returns null on failure. recycle releases the image and
 * leaves the wrapper holding null, so the wrapper must not be used afterwards.
 */
package com.app.resources.filter;

import android.graphics.Bitmap;

import magick.MagickException;
import magick.ext.ExtMagick;
import magick.ext.ExtMagickImage;

public class MagickImage {
	private ExtMagickImage image;
	
	public MagickImage(ExtMagickImage extMagickImage) {
		this.image = extMagickImage;
	}

	public static ExtMagickImage fromBitmap(Bitmap bitmap) throws MagickException {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		ExtMagickImage emg = new ExtMagickImage(width, height);
		int blockRows = 32;
		int[] pixels = new int[width * blockRows];
		for (int y = 0; y < height; y++) {
			// rows is clamped so the read never goes past the last row. For example, a height of
			// 100 at y 90 gives 10.
			int rows = Math.min(blockRows, height - y);
			bitmap.getPixels(pixels, 0, width, 0, y, width, rows);
			emg.importDroidBitmapPixels(0, y, width, rows, pixels, 0);
		}
		return emg;
	}

	public static ExtMagickImage copyImage(ExtMagickImage emg) throws MagickException {
		return new ExtMagickImage(emg.cloneImage(0, 0, true));
	}
	

	public Bitmap exportBitmap(boolean transparency) {
		try {
			return ExtMagick.magickImageToBitmap(getImage(), transparency);
		} catch (MagickException e) {
			return null;
		}
	}
	
	public ExtMagickImage getImage() {
		return image;
	}
	
	public void recycle() {
		image.recycle();
		image = null;
	}
	
	public Bitmap toBitmap() {
		return exportBitmap(true);
	}

}
