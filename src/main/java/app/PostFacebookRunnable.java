/*
 * Runnable that calls the EditorActivity's postToFacebook when run.
 */
package app;

class PostFacebookRunnable implements Runnable {

	final EditorActivity activity;
	
	PostFacebookRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.postToFacebook();
	}
	
}
