/*
 * Receives JavaScript alerts from the dialog's web view. On releases before KITKAT, the page's
 * alert is the channel that carries the download link out of the page to the ExitListener.
 */
package ad.layout;

import android.os.Build;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class JsAlertHandler extends WebChromeClient
{
  final AdDialog owner;

  JsAlertHandler(AdDialog owner)
  {
    this.owner = owner;
  }
  public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
  {
    try
    {
      // Messages that start with "javascript:" are not treated as links.
      if (message.startsWith("javascript:"))
        return false;
      // From KITKAT on, links arrive through evaluateJavascript instead, so alerts there are
      // confirmed and dropped.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
        this.owner.callback.onLinkReceived(message);
        this.owner.sendBroadcast(owner.context, owner.downloadNotification);
      }
      return true;
    }
    finally
    {
      // Runs on every path, including the early return, so the page's script always resumes.
      result.confirm();
    }
    }
}
