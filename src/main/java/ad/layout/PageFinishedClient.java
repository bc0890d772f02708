/*
 * Marks the dialog's page as loaded once the web view finishes loading, which unlocks download
 * clicks.
 */
package ad.layout;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import ad.net.LogUtil;

class PageFinishedClient extends WebViewClient
{
  final AdDialog owner;

  PageFinishedClient(AdDialog owner)
  {
    this.owner = owner;
  }

  public void onPageFinished(WebView view, String url)
  {
	  LogUtil.debug(owner.logTag, "onPageFinished : " + url);
    // Set for every finished load, including later navigations inside the web view.
    this.owner.pageLoaded = true;
  }
}
