/*
 * Runnable that calls the EditorActivity's postToLine when run.
 */
package app;

class PostLineRunnable implements Runnable {

	final EditorActivity activity;
	
	PostLineRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.postToLine();
	}
	
}
