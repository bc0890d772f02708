// Stand-in for ImageMagick's JNI binding (magick.ext.ExtMagick), written for this app: Q8 quantum range,
// the configure path (stored only) and image-to-Bitmap export.
package magick.ext;

import android.graphics.Bitmap;

import magick.MagickException;

public class ExtMagick {
	private static String configurePath = "";

	public static int getQuantumRange() {
		return 255;
	}

	public static String getMagickConfigurePath() {
		return configurePath;
	}

	public static void setMagickConfigurePath(String path) {
		configurePath = path;
	}

	public static Bitmap magickImageToBitmap(ExtMagickImage image, boolean transparency) throws MagickException {
		int w = image.getWidth(), h = image.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(image.exportArgb(transparency), 0, w, 0, 0, w, h);
		return bitmap;
	}
}
