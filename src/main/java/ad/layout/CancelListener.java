/*
 * Handles cancelling the dialog, such as the back key, by telling the ExitListener and
 * broadcasting the back-key notification.
 */
package ad.layout;

import android.content.Context;
import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
  final AdDialog owner;
  final Context context;

  CancelListener(AdDialog owner, Context context) {
    this.owner = owner;
    this.context = context;
  }

  public void onCancel(DialogInterface dialog)
  {
    // With no callback set, cancelling sends no broadcast either.
    if (owner.callback != null)
    {
      owner.callback.onDismiss();
      owner.sendBroadcast(this.context, owner.backKeyNotification);
    }
  }
}
