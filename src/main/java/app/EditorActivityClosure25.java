package app;

class EditorActivityClosure25 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure25(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.presentImagePickerActivity(ImagePickerActivity.MODE_BACKGROUND_PICKER);
	}
	
}
