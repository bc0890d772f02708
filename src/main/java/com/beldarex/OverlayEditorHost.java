/*
 * Lets an activity supply the delegate that OverlayEditorFragment forwards its actions to.
 */
package com.beldarex;

public interface OverlayEditorHost {
  OverlayEditorDelegate getOverlayEditorFragmentDelegate();
}
