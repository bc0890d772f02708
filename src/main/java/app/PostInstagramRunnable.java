/*
 * Runnable that calls the EditorActivity's postToInstagram on whichever thread runs it.
 */
package app;

class PostInstagramRunnable implements Runnable {

	final EditorActivity activity;
	
	PostInstagramRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.postToInstagram();
	}
	
}
