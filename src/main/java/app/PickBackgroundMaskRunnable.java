/*
 * Runnable that asks the EditorActivity to present the image picker in background-mask mode.
 */
package app;

class PickBackgroundMaskRunnable implements Runnable {

	final EditorActivity activity;
	
	PickBackgroundMaskRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.presentImagePickerActivity(ImagePickerActivity.MODE_BACKGROUND_MASK_PICKER);
	}
	
}
