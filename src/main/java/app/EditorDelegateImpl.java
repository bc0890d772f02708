/*
 * Connects the editor fragment's callbacks to EditorActivity. save hands the result to
 * SavedImageListener, which loads the bitmap and opens the destination chooser. showBitmap keeps
 * the latest bitmap in the activity for sharing. The other callbacks open settings or the decorate
 * menu, go back, or ask before discarding.
 */
package app;

import android.app.AlertDialog;
import android.graphics.Bitmap;

import com.app.resources.ResourceIds;
import com.beldarex.EditorDelegate;
import com.beldarex.ProgressDialogs;

class EditorDelegateImpl implements EditorDelegate {
    final EditorActivity activity;

    EditorDelegateImpl(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void save() {
        // SavedImageListener receives the result and uses this delegate to reach the activity.
        ProgressDialogs.tryShowProgress(this.activity, new SavedImageListener(this));
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        this.activity.currentImage = bitmap;
    }

    @Override
    public void openSettings() {
        this.activity.presentSettingsDialog();
    }

    @Override
    public void goTop() {
        // Asks for confirmation before leaving. The discard button finishes the activity.
        // AlertDialog dismisses itself on either button, so cancel, back and an outside touch all
        // return to the editor.
        AlertDialog dialog = new AlertDialog.Builder(this.activity).setCancelable(true).setMessage(ResourceIds.editor_text_confirm_discarding)
                .setPositiveButton(ResourceIds.editor_action_discard, new DiscardClickListener(this))
                .setNegativeButton(ResourceIds.Cancel, new CancelDiscardClickListener(this)).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void goBack() {
        this.activity.back();
    }

    @Override
    public void openEditor() {
        this.activity.startAdvancedMode();
    }
}
