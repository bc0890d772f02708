/*
 * Implemented by the activity hosting the phrase picker, which casts getActivity() to reach the
 * callback.
 */
package com.beldarex;

public interface PhrasePickerHost {
	PhrasePickerCallback getStockPhrasePickerFragmentDelegate();
}
