package app;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.app.resources.LayoutIds;
import com.app.resources.ViewIds;
import com.beldarex.BaseActivity;
import com.c.app.web.client.ProgressChromeClient;
import com.c.app.web.client.UrlOverrideClient;

/**
 * Shows the intent's data uri in a web view; https, market and "#__" links leave for other apps.
 */
public class SimpleWebViewActivity extends BaseActivity {

	private WebView webView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The chrome client reports loading through the window's progress bar.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.webview);

		webView = (WebView) findViewById(ViewIds.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(UrlOverrideClient.create(this, true));
		webView.setWebChromeClient(new ProgressChromeClient(this));

		if (getIntent().getData() != null) {
			webView.loadUrl(getIntent().getData().toString());
		}
	}
}
