/*
 * Callbacks AdFlowController uses to reach the activity and to report a dismissal or an evaluation
 * request.
 */
package com.c.app.ads;

import android.app.Activity;

public abstract interface AdFlowHost
{
  public abstract Activity getActivity();

  public abstract void onDismiss();

  public abstract void onEvaluate();
}
