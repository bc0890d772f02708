package app;

import android.webkit.ValueCallback;

import com.beldarex.PhrasePickerCallback;

/**
 * Holds the owning activity for subclasses; phraseCallback is public and assigned from outside.
 */
abstract class OverlayTextEditorHandler implements PhrasePickerCallback {

	final OverlayTextEditorActivity activity;

	OverlayTextEditorHandler(final OverlayTextEditorActivity activity) {
		this.activity = activity;
	}

	public ValueCallback<String> phraseCallback;
}
