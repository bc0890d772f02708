/*
 * Handles the discard button of the confirmation dialog from EditorDelegateImpl.goTop by finishing
 * the delegate's editor activity, abandoning the current edit.
 */
package app;

import android.content.DialogInterface;

class DiscardClickListener implements DialogInterface.OnClickListener {
    final EditorDelegateImpl delegate;

    DiscardClickListener(EditorDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.delegate.activity.finish();
    }
}
