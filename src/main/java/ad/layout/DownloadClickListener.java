/*
 * Handles the download button for HTML content by reading the href of the first anchor in the
 * loaded page. Before KITKAT the script reports it through alert() to JsAlertHandler. From KITKAT
 * on, evaluateJavascript returns it to LinkValueCallback. Both paths end in onLinkReceived.
 */
package ad.layout;

import android.os.Build;
import android.view.View;

import ad.net.LogUtil;

class DownloadClickListener implements View.OnClickListener
{
    final AdDialog owner;

    DownloadClickListener(AdDialog owner)
    {

        this.owner = owner;
    }

    public void onClick(View view)
    {
        // Clicks before the page has finished loading are ignored, because there would be no
        // document to read the anchor from.
        if (!owner.pageLoaded) {
    	    LogUtil.debug(owner.logTag, "Download Click webviewNotLoaded");
    	    return;
    	}
    	if (owner.callback != null)
    	{
            // loadUrl with a javascript: URL returns no value, so the script calls alert(url) and
            // JsAlertHandler picks up the message.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                owner.webView.loadUrl("javascript:function getLink() {\n" +
                        "var url = document.getElementsByTagName(\"a\")[0].getAttribute(\"href\");\n" +
                        "alert(url);\n" +
                        "}\n" +
                        "javascript:getLink();");

                }else{
                // The script returns the href, and the result is delivered asynchronously to
                // LinkValueCallback.
                owner.webView.evaluateJavascript("javascript:function getLink() {\n" +
                        "var url = document.getElementsByTagName(\"a\")[0].getAttribute(\"href\");\n" +
                        "return url;\n" +
                        "}" +
                        "javascript:getLink();", new LinkValueCallback(DownloadClickListener.this));
            }
    	}
    }
}
