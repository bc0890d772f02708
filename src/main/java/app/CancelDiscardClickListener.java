/*
 * Handles the cancel button of the discard confirmation dialog that EditorDelegateImpl.goTop
 * builds, keeping a reference to that delegate.
 */
package app;

import android.content.DialogInterface;

class CancelDiscardClickListener implements DialogInterface.OnClickListener {
    final EditorDelegateImpl delegate;

    CancelDiscardClickListener(EditorDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
