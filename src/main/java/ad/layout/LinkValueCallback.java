/*
 * Receives the value returned by the download script and forwards it to the ExitListener as a
 * link, followed by the download broadcast.
 */
package ad.layout;

import android.webkit.ValueCallback;

import ad.net.LogUtil;

class LinkValueCallback implements ValueCallback
{
  final DownloadClickListener owner;
  LinkValueCallback(DownloadClickListener owner)
  {
    this.owner = owner;
  }
  public void handleUrl(String url)
  {
      LogUtil.debug(owner.owner.logTag, "return url:" + url);
      // evaluateJavascript delivers a JSON-encoded result, so a string arrives wrapped in quotes:
      // "\"abc\"" becomes abc. Links that start with "javascript:" are dropped, and so is null,
      // which the script yields when the page has no anchor or no href.
      url = url.replaceAll("\"", "");
      if (!url.startsWith("javascript:") && !url.equals("null")) {
          owner.owner.callback.onLinkReceived(url);
          owner.owner.sendBroadcast(owner.owner.context, owner.owner.downloadNotification);
      }
    }

    @Override
    public void onReceiveValue(Object value) {
        handleUrl((String)value);
    }
}
