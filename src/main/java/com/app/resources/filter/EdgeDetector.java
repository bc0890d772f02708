/*
 * Static OpenCV operations that each take a CvImage, work on a gray copy of its Mat and return a
 * new CvImage, leaving the source as it was. toGray is the shared first step, and CvImage also
 * uses it for its alpha mask.
 */
package com.app.resources.filter;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class EdgeDetector {
	
	public static CvImage grayscale(CvImage src) {
		Mat mat = src.getMat();
		mat = toGray(mat);
		return wrap(mat);
	}
	
	public static Mat toGray(Mat mat) {
		if (mat.channels() == 1) {
			return cloneMat(mat);
		}
		Mat gray = new Mat(mat.size(), CvType.CV_8UC1);
		Imgproc.cvtColor(mat, gray, Imgproc.COLOR_RGB2GRAY);
		return gray;
	}
	
	public static CvImage[] thresholdSplit(CvImage src, int fromGray, int toGray) {
		Mat mat = src.getMat();
		mat = toGray(mat);
		Mat outside = cloneMat(mat);
		Imgproc.threshold(outside, outside, toGray, 255, Imgproc.THRESH_BINARY);
		Mat dark = cloneMat(mat);
		Imgproc.threshold(dark, dark, fromGray, 255, Imgproc.THRESH_BINARY);
		Core.bitwise_not(dark, dark);
		Core.add(outside, dark, outside);
		// These three steps run in place on the gray copy. With fromGray 50 and toGray 200, a
		// value of 30 ends as 0, 120 stays 120 and 220 ends as 255. In the outside mask, 30 and
		// 220 become 255 and 120 becomes 0.
		Imgproc.threshold(mat, mat, fromGray, 0, Imgproc.THRESH_TOZERO);
		Core.bitwise_not(mat, mat);
		Imgproc.threshold(mat, mat, 255-toGray, 0, Imgproc.THRESH_TOZERO);
		Core.bitwise_not(mat, mat);
		return new CvImage[] {
				wrap(mat),
				wrap(outside)
		};
	}
	
	public static CvImage cannyEdges(CvImage src) {
		Mat mat = src.getMat();
		mat = toGray(mat);
		Imgproc.GaussianBlur(mat, mat, new Size(3, 3), 0);
		Mat edges = new Mat(mat.size(), CvType.CV_8UC1);
		int lowerThreshold = 20;
		Imgproc.Canny(mat, edges, lowerThreshold, 130);
		// Inverting makes edges black on a white background.
		Core.bitwise_not(edges, edges);
		return wrap(edges);
	}
	
	private static CvImage wrap(Mat mat) {
		return new CvImage(mat);
	}
	
	private static Mat cloneMat(Mat mat) {
		Mat copy = new Mat(mat.size(), mat.type());
		mat.copyTo(copy);
		return copy;
	}
	
}
