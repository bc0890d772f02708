/*
 * Adds each activity it is given to the shared list and returns false once the list holds limit
 * entries, which makes ActivityResolver stop its walk.
 */
package com.c.app;

import android.content.pm.ActivityInfo;

import java.util.List;

class ActivityCollector
  implements ActivityFilter
{
  final ActivityResolver resolver;
  private final List infos;
  private final int limit;

  ActivityCollector(ActivityResolver resolver, List infos, int limit)
  {
    this.resolver = resolver;
    this.infos = infos;
    this.limit = limit;
  }

  @Override
  public boolean accept(ActivityInfo info)
  {
    this.infos.add(info);
    return this.infos.size() < this.limit;
  }
}
