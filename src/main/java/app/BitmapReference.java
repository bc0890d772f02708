package app;

import android.graphics.Bitmap;
import android.os.Parcelable;

/**
 * Hands a bitmap from one activity to another through an intent extra.
 */
public interface BitmapReference extends Parcelable {

	/**
	 * Returns the bitmap, or null if none is held; consume releases it after this read.
	 */
	Bitmap getBitmap(boolean consume);

	void putBitmap(Bitmap bitmap);
}
