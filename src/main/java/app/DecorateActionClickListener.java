/*
 * Runs the Runnable held at the tapped dialog item's index in runnables.
 */
package app;

import android.content.DialogInterface;

import com.beldarex.SequenceList;

class DecorateActionClickListener implements DialogInterface.OnClickListener {

	final EditorActivity activity;
	private final SequenceList runnables;
	
	DecorateActionClickListener(final EditorActivity activity, final SequenceList runnables) {
		this.activity = activity;
		this.runnables = runnables;
	}
	/**
	 * which indexes runnables directly, so its entries must match the dialog items in order and
	 * all be Runnables.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		((Runnable) runnables.get(which)).run();
	}

}
