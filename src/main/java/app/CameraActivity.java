package app;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * The app's camera screen: returns the shot to TopActivity as a bitmap reference.
 */
public class CameraActivity extends com.c.a.h.camera.CameraActivity {

	@Override
	protected void save(final Bitmap bitmap, final Bitmap originalBitmap) {
		final ParcelableBitmapReferenceImpl reference = new ParcelableBitmapReferenceImpl();
		reference.putBitmap(bitmap);

		final Intent data = new Intent();
		data.putExtra("EXTRA_BITMAP_REFERENCE", reference);
		// Only a shot already in the 480:640 portrait aspect skips the crop screen.
		data.putExtra("UNTRIMMED", bitmap.getWidth() * 640 != bitmap.getHeight() * 480);
		setResult(RESULT_OK, data);
		finish();
	}
}
