/*
 * Runnable that calls the EditorActivity's sendMail on whichever thread runs it.
 */
package app;

class SendMailRunnable implements Runnable {

	final EditorActivity activity;
	
	SendMailRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.sendMail();
	}
	
}
