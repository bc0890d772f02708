package app;

class EditorActivityClosure22 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure22(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.presentEditorFragment();
	}
	
}
