/*
 * Handles the finish button: broadcasts the finish notification, dismisses the dialog with its
 * surrounding broadcasts, then calls onFinish.
 */
package ad.layout;

import android.content.Context;
import android.view.View;

class FinishClickListener implements View.OnClickListener
{
  final AdDialog owner;

  final Context context;

  FinishClickListener(AdDialog owner, Context context)
  {
    this.owner = owner;
    this.context = context;
  }

  public void onClick(View view)
  {
      // Unlike the confirm path, all three broadcasts are sent even when no callback is set. Only
      // onFinish depends on the callback.
      owner.sendBroadcast(this.context, owner.finishNotification);
      owner.sendBroadcast(this.context, owner.willDismissNotification);
      owner.dismiss();
      owner.sendBroadcast(this.context, owner.didDismissNotification);
    if (owner.callback != null)
      owner.callback.onFinish(view);
  }
}
