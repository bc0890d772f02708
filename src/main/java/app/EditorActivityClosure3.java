package app;

class EditorActivityClosure3 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure3(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.postToFacebook();
	}
	
}
