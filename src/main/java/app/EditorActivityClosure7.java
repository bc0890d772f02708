package app;

class EditorActivityClosure7 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure7(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.postToTwitter();
	}
	
}
