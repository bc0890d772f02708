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

  FinishClickListener(AdDialog owner, Context paramContext)
  {
    this.owner = owner;
    this.context = paramContext;
  }

  public void onClick(View paramView)
  {
      // Unlike the confirm path, all three broadcasts are sent even when no callback is set. Only
      // onFinish depends on the callback.
      owner.sendBroadcast(this.context, owner.finishNotification);
      owner.sendBroadcast(this.context, owner.willDismissNotification);
      owner.dismiss();
      owner.sendBroadcast(this.context, owner.didDismissNotification);
    if (owner.callback != null)
      owner.callback.onFinish(paramView);
  }
}
