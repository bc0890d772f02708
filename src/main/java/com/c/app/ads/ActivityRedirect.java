/*
 * Static shortcut that sends an activity class through the shared ActivityMapper; the result may
 * be null.
 */
package com.c.app.ads;

import android.app.Activity;

public class ActivityRedirect
{
  public static final Class<? extends Activity> mapActivity(Class<? extends Activity> activityClass)
  {
    return ActivityMapper.getInstance().resolveActivityClass(activityClass);
  }
}
