/*
 * Runnable that calls the EditorActivity's saveToGallery on whichever thread runs it.
 */
package app;

class SaveToGalleryRunnable implements Runnable {

	final EditorActivity activity;
	
	SaveToGalleryRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.saveToGallery();
	}
	
}
