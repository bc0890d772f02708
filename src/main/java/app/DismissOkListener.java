/*
 * Handles the OK button of the success dialog from EditorActivity.didSaveImage; like the cancel
 * listener, it calls showPendingAd on the activity's AdFlowController.
 */
package app;

import android.content.DialogInterface;

class DismissOkListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;

    DismissOkListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.getMiddleFlipController().showPendingAd();
    }
}
