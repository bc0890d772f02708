package app;

class EditorActivityClosure9 implements Runnable {

	final EditorActivity activity;
	
	EditorActivityClosure9(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.saveToGalley();
	}
	
}
