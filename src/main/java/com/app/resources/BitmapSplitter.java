package com.app.resources;

import android.graphics.Bitmap;

import com.app.resources.filter.CvImage;
import com.app.resources.filter.EdgeDetector;

/**
 * Create base, low, and high layers from photo
 * 
 *
 */
public class BitmapSplitter {
	
	/**
	 * Creates layers and gives each layer sequentially.
	 * @param job - started job whose cancel signal is checked
	 * @param photo
	 * @param callback
	 */
	public void split(ImageJob job, Bitmap photo, SplitCallback callback){
		//create Base
		CancelCheck check = job.checkpoint();		
		CvImage photoCv = CvImage.fromBitmap(photo);
		CvImage baseCv = EdgeDetector.cannyEdges(photoCv);
		Bitmap base = baseCv.toBitmap();
		callback.onBaseReady(base);
		base.recycle();
		check.check();
		
		// split in low & high
		CvImage[] splitCv = EdgeDetector.thresholdSplit(CvImage.fromBitmap(photo), 70, 150);
		Bitmap low = splitCv[0].toBitmap();
		// The reference is dropped after conversion so the CvImage is not kept alive during the
		// callback.
		splitCv[0] = null;
		callback.onLowPart(low);
		// Bitmaps are recycled right after each callback, so callbacks must copy anything they
		// need to keep.
		low.recycle();
		
		Bitmap high = splitCv[1].toBitmap();
		splitCv[1] = null;
		callback.onHighPart(high);
		high.recycle();
		
		check.check();
		callback.onFinished();
	}
	
}
