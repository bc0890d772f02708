/*
 * Runs when the success dialog from EditorActivity.didSaveImage is cancelled by back or an outside
 * touch, calling showPendingAd on the activity's AdFlowController.
 */
package app;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnCancelListener {
    final EditorActivity activity;

    DismissCancelListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.getMiddleFlipController().showPendingAd();
    }
}
