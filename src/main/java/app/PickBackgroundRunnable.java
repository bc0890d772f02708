/*
 * Runnable that asks the EditorActivity to open the image picker in background mode.
 */
package app;

class PickBackgroundRunnable implements Runnable {

	final EditorActivity activity;
	
	PickBackgroundRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.presentImagePickerActivity(ImagePickerActivity.MODE_BACKGROUND_PICKER);
	}
	
}
