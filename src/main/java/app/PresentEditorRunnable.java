/*
 * Runnable that asks the EditorActivity to present its editor fragment when run.
 */
package app;

class PresentEditorRunnable implements Runnable {

	final EditorActivity activity;
	
	PresentEditorRunnable(final EditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.presentEditorFragment();
	}
	
}
