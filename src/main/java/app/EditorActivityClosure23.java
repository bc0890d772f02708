package app;

class EditorActivityClosure23 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure23(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.presentImagePickerActivity(ImagePickerActivity.MODE_TONE_PICKER);
	}
	
}
