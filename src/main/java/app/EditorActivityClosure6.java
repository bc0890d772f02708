package app;

class EditorActivityClosure6 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure6(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.postToPinterest();
	}
	
}
