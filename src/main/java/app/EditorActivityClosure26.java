package app;

class EditorActivityClosure26 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure26(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.presentImagePickerActivity(ImagePickerActivity.MODE_BACKGROUND_MASK_AND_IMAGE_PICKER);
	}
	
}
