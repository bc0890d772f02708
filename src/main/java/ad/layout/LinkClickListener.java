/*
 * Passes a fixed URL, the JSON href for image content, to the ExitListener when clicked, then
 * broadcasts the download notification.
 */
package ad.layout;

import android.view.View;

class LinkClickListener implements View.OnClickListener
{
  final AdDialog owner;

  final String url;

  LinkClickListener(AdDialog owner, String url)
  {
    this.owner = owner;
    this.url = url;
  }

  public void onClick(View view)
  {
    if (owner.callback != null)
    {
      owner.callback.onLinkReceived(this.url);
      owner.sendBroadcast(owner.context, owner.downloadNotification);
    }
  }
}
