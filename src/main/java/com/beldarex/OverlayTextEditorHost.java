/*
 * Lets an activity supply the delegate OverlayTextEditorFragment reports to.
 */
package com.beldarex;

public interface OverlayTextEditorHost {
  OverlayTextEditorDelegate getOverlayTextEditorFragmentDelegate();
}
