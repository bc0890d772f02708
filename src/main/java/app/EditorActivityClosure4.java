package app;

class EditorActivityClosure4 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure4(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.postToInstagram();
	}
	
}
