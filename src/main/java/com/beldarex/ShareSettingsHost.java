/*
 * Lets an activity supply the delegate ShareSettingsDialogFragment reads platforms from.
 */
package com.beldarex;

public interface ShareSettingsHost {
  ShareSettingsDelegate getShareSettingsDialogFragmentDelegate();
}
