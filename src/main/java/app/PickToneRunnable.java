/*
 * Runnable that asks the EditorActivity to open the image picker in tone mode.
 */
package app;

class PickToneRunnable implements Runnable {

	final EditorActivity activity;
	
	PickToneRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.presentImagePickerActivity(ImagePickerActivity.MODE_TONE_PICKER);
	}
	
}
