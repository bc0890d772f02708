/*
 * Completion callback for the gallery save. It dismisses the progress dialog that saveToGallery
 * showed, then either shows the saved message through didSaveImage or calls didFailToSaveImage.
 */
package app;

import android.app.ProgressDialog;

import com.c.a.m.a.storage.SaveCallback;
import com.app.resources.ResourceIds;

class SaveDoneCallback implements SaveCallback {
    final EditorActivity activity;
    private final ProgressDialog dialog;

    SaveDoneCallback(EditorActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSaved(boolean success) {
        this.dialog.dismiss();
        if (success) {
            this.activity.didSaveImage(ResourceIds.label_saved);
        } else {
            this.activity.didFailToSaveImage();
        }
    }
}
