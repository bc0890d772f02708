/*
 * Converts images between Android Bitmaps and OpenCV Mats so that EdgeDetector can work on them.
 * fromBitmap copies pixels row by row into a 4-channel byte Mat and converts that to 3 channels.
 * toBitmap goes back through a 4-channel Mat, or builds an alpha mask for ALPHA_8. Java bytes are
 * signed, so each channel passes through toSignedByte on the way in and toUnsignedInt on the way
 * out.
 */
package com.app.resources.filter;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class CvImage {
	Mat mat;
	
	public CvImage(Mat mat) {
		this.mat = mat;
	}

	private static byte toSignedByte(int v) {
		// Maps 0..255 onto the byte range. For example, 200 becomes -56, which has the same bit
		// pattern.
		return (byte) (v >= 128 ? v - 256 : v);
	}
	
	private static int toUnsignedInt(byte b) {
		// Undoes toSignedByte: -56 gives 200, and 100 gives 356 % 256 = 100.
		return (b + 256) % 256;
	}
	
	public static CvImage fromBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Mat mat = new Mat(new Size(width, height), CvType.CV_8UC4);
		
		int[] ints = new int[width];
		byte[] bytes = new byte[4 * width];
		for (int y = 0; y < height; y++) {
			bitmap.getPixels(ints, 0, width, 0, y, width, 1);
			int i = 0;
			for (int x = 0; x < width; x++) {
				int c = ints[x];
				// Bytes are written blue, green, red, alpha for each pixel, then the whole row is
				// stored at column 0 of row y.
				bytes[i++] = toSignedByte(Color.blue(c));
				bytes[i++] = toSignedByte(Color.green(c));
				bytes[i++] = toSignedByte(Color.red(c));
				bytes[i++] = toSignedByte(Color.alpha(c));
			}
			mat.put(y, 0, bytes);
		}
		Mat newMat = new Mat(mat.size(), CvType.CV_8UC3);
		Imgproc.cvtColor(mat, newMat, Imgproc.COLOR_RGBA2BGR);
		return new CvImage(newMat);
	}

	private Bitmap toAlphaMask() {
		// A single-channel Mat is read directly. Other Mats are first reduced to a gray copy, so
		// this image's Mat is left unchanged.
		Mat mat = this.mat.channels() == 1 ? this.mat : EdgeDetector.toGray(this.mat);
		int width = mat.cols();
		int height = mat.rows();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ALPHA_8);
		byte[] bytes = new byte[width];
		int[] ints = new int[width];
		for (int y = 0; y < height; y++) {
			mat.get(y, 0, bytes);
			for (int x = 0; x < width; x++) {
				int v = toUnsignedInt(bytes[x]);
				// Each gray value v becomes the pixel's alpha, so 0 gives a fully transparent
				// pixel and 255 an opaque one.
				ints[x] = Color.argb(v, v, v, v);
			}
			bitmap.setPixels(ints, 0, width, 0, y, width, 1);
		}
		return bitmap;
	}

	public Bitmap toBitmap(Config config) {
		if (config == Config.ALPHA_8) {
			return toAlphaMask();
		}
		Mat newMat = new Mat(mat.size(), CvType.CV_8UC4);
		// A single-channel Mat is expanded from gray, and any other Mat is taken as BGR.
		int convParam = mat.channels() == 1 ? Imgproc.COLOR_GRAY2RGBA : Imgproc.COLOR_BGR2RGBA;
		Imgproc.cvtColor(mat, newMat, convParam);
		int width = newMat.cols();
		int height = newMat.rows();
		Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		byte[] bytes = new byte[width*4];
		int[] ints = new int[width];
		for (int y = 0; y < height; y++) {
			newMat.get(y, 0, bytes);
			for (int x = 0; x < width; x++) {
				int i = 4 * x;
				int a = toUnsignedInt(bytes[i + 3]);
				int b = toUnsignedInt(bytes[i + 2]);
				int g = toUnsignedInt(bytes[i + 1]);
				int r = toUnsignedInt(bytes[i + 0]);
				ints[x] = Color.argb(a, b, g, r);
			}
			bitmap.setPixels(ints, 0, width, 0, y, width, 1);
		}
		return bitmap;
	}

	public Mat getMat() {
		return mat;
	}

	public Bitmap toBitmap() {
		return toBitmap(Config.ARGB_8888);
	}
}
