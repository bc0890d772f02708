/*
 * Forwards the overlay editor's choices to EditorActivity. Leaving finishes the activity, a text
 * source opens the text editor in that mode, and choosing images opens the picker for a result
 * under REQUEST_OVERLAY_PICKER.
 */
package app;

import com.beldarex.OverlayEditorDelegate;

class OverlayEditorDelegateImpl implements OverlayEditorDelegate {
    final EditorActivity activity;

    OverlayEditorDelegateImpl(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void goTop() {
        this.activity.finish();
    }

    @Override
    public void chooseTextSource(int item) {
        this.activity.presentTextEditorActivity(item);
    }

    @Override
    public void chooseImages() {
        this.activity.presentImagePickerActivity(ImagePickerActivity.MODE_OVERLAY_PICKER, EditorActivity.REQUEST_OVERLAY_PICKER);
    }
}
