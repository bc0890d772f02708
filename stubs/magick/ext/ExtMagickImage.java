// Stand-in for ImageMagick's JNI binding (magick.ext.ExtMagickImage), written for this app:
// the app-side extension that moves pixels between Android ARGB ints and the image.
package magick.ext;

import magick.MagickException;
import magick.MagickImage;
import magick.PixelPacket;

public class ExtMagickImage extends MagickImage {

	public ExtMagickImage(int width, int height) throws MagickException {
		super(width, height);
	}

	/** Wraps the pixels of image (e.g. a clone). */
	public ExtMagickImage(MagickImage image) throws MagickException {
		super(image);
	}

	/** Copies w x h Android ARGB ints (row stride w) to (x,y); the image gets an alpha channel. */
	public void importDroidBitmapPixels(int x, int y, int w, int h, int[] argb, int offset) throws MagickException {
		for (int row = 0; row < h; row++) {
			System.arraycopy(argb, offset + row * w, pixels, (y + row) * width + x, w);
		}
		matte = true;
	}

	/** The pixel at (x,y) (the first of the requested area). */
	public PixelPacket getAuthenticPixels(int x, int y, int w, int h) throws MagickException {
		int p = pixels[y * width + x];
		return new PixelPacket(p >> 16 & 0xFF, p >> 8 & 0xFF, p & 0xFF, 255 - (p >>> 24));
	}

	/** Android ARGB ints; opaque unless transparency is asked for and the image has alpha. */
	int[] exportArgb(boolean transparency) {
		int[] out = pixels.clone();
		for (int i = 0; i < out.length && !(transparency && matte); i++) {
			out[i] |= 0xFF000000;
		}
		return out;
	}
}
