/*
 * Receives a chosen phrase, null from the back button, or an empty string from the clear button.
 */
package com.beldarex;

public interface PhrasePickerCallback {
	void select(String text);
}
