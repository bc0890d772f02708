/*
 * Receives the result started by EditorDelegateImpl.save, loads its bitmap into the activity's
 * currentImage and then opens the save destination chooser, so the chosen destination shares that
 * bitmap.
 */
package app;

import com.app.resources.ResultListener;
import com.app.resources.source.BitmapSource;

class SavedImageListener implements ResultListener {
    final EditorDelegateImpl delegate;

    SavedImageListener(EditorDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(boolean succeeded, BitmapSource source) {
        this.delegate.activity.currentImage = source.load();
        this.delegate.activity.presentSaveDestinationChooser();
    }
}
