package com.c.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the activities that handle an intent and that the filter accepts, in the package
 * manager's order.
 */
public class ActivityResolver
{
  private final Context context;
  private final Intent intent;
  private final ActivityFilter filter;

  public ActivityResolver(Context context, Intent intent, ActivityFilter filter)
  {
    this.context = context;
    this.intent = intent;
    this.filter = filter;
  }

  /** The first accepted activity, or null when none is accepted. */
  public ActivityInfo resolve()
  {
    List<ActivityInfo> infos = resolveAll(1);
    return infos.isEmpty() ? null : infos.get(0);
  }

  /** Up to limit accepted activities; the collector stops the walk once it holds that many. */
  public List<ActivityInfo> resolveAll(int limit)
  {
    List<ActivityInfo> infos = new ArrayList<ActivityInfo>();
    ActivityCollector collector = new ActivityCollector(this, infos, limit);
    for (ResolveInfo resolveInfo : this.context.getPackageManager().queryIntentActivities(this.intent, 0))
    {
      ActivityInfo info = resolveInfo.activityInfo;
      if ((this.filter.accept(info)) && (!collector.accept(info))) {
        break;
      }
    }
    return infos;
  }
}
