package app;

class EditorActivityClosure24 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure24(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.presentImagePickerActivity(ImagePickerActivity.MODE_BACKGROUND_MASK_PICKER);
	}
	
}
