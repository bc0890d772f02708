/*
 * Forwards the WebView's loading progress to the activity's progress bar.
 */
package com.c.app.web.client;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {

	private Activity activity;

	public ProgressChromeClient(Activity activity) {
		this.activity = activity;
	}

	protected Activity getActivity() {
		return this.activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		Activity activity = this.getActivity();
		// Scales WebView's 0–100 progress to the activity's 0–10000 range, so 45 becomes 4500.
		activity.setProgress(progress * 100);
	}

}
