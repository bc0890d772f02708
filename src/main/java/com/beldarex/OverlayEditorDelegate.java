/*
 * Actions the overlay editor's dialog forwards to its host activity.
 */
package com.beldarex;

public interface OverlayEditorDelegate {
  void goTop();
  void chooseTextSource(int mode);
  void chooseImages();
}
