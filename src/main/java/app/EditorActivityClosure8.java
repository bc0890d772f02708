package app;

class EditorActivityClosure8 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure8(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.sendMail();
	}
	
}
