/*
 * Callbacks the text editor makes to go back, pick a phrase, and finish with the rendered overlay.
 */
package com.beldarex;

import android.os.Bundle;
import android.webkit.ValueCallback;

import com.app.resources.source.BitmapSource;

public interface OverlayTextEditorDelegate {
  void onBack();
  void openPhrasePicker(Bundle args, final ValueCallback<String> callback);
  void onDone(BitmapSource overlayImage, String[] texts);
}
