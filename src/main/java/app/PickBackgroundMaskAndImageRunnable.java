/*
 * Runnable that asks the EditorActivity to present the image picker in background-mask-and-image
 * mode.
 */
package app;

class PickBackgroundMaskAndImageRunnable implements Runnable {

	final EditorActivity activity;
	
	PickBackgroundMaskAndImageRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.presentImagePickerActivity(ImagePickerActivity.MODE_BACKGROUND_MASK_AND_IMAGE_PICKER);
	}
	
}
