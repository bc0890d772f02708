package app;

import com.beldarex.ShareSettingsDelegate;
import com.c.a.m.auth.core.SharePlatform;

import java.util.ArrayList;
import java.util.List;

class ShareSettingsDelegateImpl implements ShareSettingsDelegate {
	final EditorActivity activity;
	private final ArrayList items;
	
	ShareSettingsDelegateImpl(final EditorActivity activity, final ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public List<SharePlatform> getShareServices() {
		return items;
	}
}
