/*
 * Runnable that calls the EditorActivity's postToTwitter when run.
 */
package app;

class PostTwitterRunnable implements Runnable {

	final EditorActivity activity;
	
	PostTwitterRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.postToTwitter();
	}
	
}
