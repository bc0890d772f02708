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

  public ActivityResolver(Context paramContext, Intent paramIntent, ActivityFilter paramActivityFilter)
  {
    this.context = paramContext;
    this.intent = paramIntent;
    this.filter = paramActivityFilter;
  }

  /** The first accepted activity, or null when none is accepted. */
  public ActivityInfo resolve()
  {
    List<ActivityInfo> localList = resolveAll(1);
    return localList.isEmpty() ? null : localList.get(0);
  }

  /** Up to paramInt accepted activities; the collector stops the walk once it holds that many. */
  public List<ActivityInfo> resolveAll(int paramInt)
  {
    List<ActivityInfo> localList = new ArrayList<ActivityInfo>();
    ActivityCollector localAClosure = new ActivityCollector(this, localList, paramInt);
    for (ResolveInfo localResolveInfo : this.context.getPackageManager().queryIntentActivities(this.intent, 0))
    {
      ActivityInfo localActivityInfo = localResolveInfo.activityInfo;
      if ((this.filter.accept(localActivityInfo)) && (!localAClosure.accept(localActivityInfo))) {
        break;
      }
    }
    return localList;
  }
}
