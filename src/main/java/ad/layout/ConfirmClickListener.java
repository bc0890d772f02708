/*
 * Handles the confirm button by dismissing the dialog and then notifying the ExitListener.
 */
package ad.layout;

import android.content.Context;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{
  ConfirmClickListener(AdDialog owner, Context context)
  {
    this.owner = owner;
      this.context = context;
  }

  final AdDialog owner;

  final Context context;

  public void onClick(View view)
  {
      // The will-dismiss and did-dismiss broadcasts bracket dismiss(). The cancel notification
      // goes out only when a callback exists, after onConfirm has run.
      owner.sendBroadcast(this.context, owner.willDismissNotification);
    owner.dismiss();
      owner.sendBroadcast(this.context, owner.didDismissNotification);
    if (owner.callback != null)
    {
      owner.callback.onConfirm(view);
        owner.sendBroadcast(this.context, owner.cancelNotification);
    }
  }
}
