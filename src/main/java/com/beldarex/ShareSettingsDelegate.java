/*
 * Supplies the list of share platforms shown by the settings dialog.
 */
package com.beldarex;

import com.c.a.m.auth.core.SharePlatform;

import java.util.List;

public interface ShareSettingsDelegate {
  List<SharePlatform> getShareServices();
}
