package app;

class EditorActivityClosure5 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure5(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.postToLine();
	}
	
}
