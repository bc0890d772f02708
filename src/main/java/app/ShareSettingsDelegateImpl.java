/*
 * Share-settings delegate for an EditorActivity that reports the share platforms passed to its
 * constructor.
 */
package app;

import com.beldarex.ShareSettingsDelegate;
import com.c.a.m.auth.core.SharePlatform;

import java.util.ArrayList;
import java.util.List;

class ShareSettingsDelegateImpl implements ShareSettingsDelegate {
	final EditorActivity activity;
	private final ArrayList platforms;
	
	ShareSettingsDelegateImpl(final EditorActivity activity, final ArrayList platforms) {
		this.activity = activity;
		this.platforms = platforms;
	}

	@Override
	public List<SharePlatform> getShareServices() {
		// The constructor's raw list itself is returned unchecked, so every element must be a
		// SharePlatform.
		return platforms;
	}
}
