/*
 * Callbacks the dialog reports user actions through: confirm, finish, cancel, and a link taken
 * from the ad content.
 */
package ad.layout;

import android.view.View;

public abstract interface ExitListener
{
  public abstract void onConfirm(View view);

  public abstract void onFinish(View view);

  public abstract void onDismiss();

  public abstract void onLinkReceived(String url);
}
