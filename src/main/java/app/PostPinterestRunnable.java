/*
 * Runnable that calls the EditorActivity's postToPinterest on whichever thread runs it.
 */
package app;

class PostPinterestRunnable implements Runnable {

	final EditorActivity activity;
	
	PostPinterestRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.postToPinterest();
	}
	
}
