package com.c.app;

import android.content.pm.ActivityInfo;

import java.util.List;

class ActivityCollector
  implements ActivityFilter
{
  final ActivityResolver resolver;
  private final List infos;
  private final int limit;

  ActivityCollector(ActivityResolver paramActivityResolver, List paramList, int paramInt)
  {
    this.resolver = paramActivityResolver;
    this.infos = paramList;
    this.limit = paramInt;
  }

  @Override
  public boolean accept(ActivityInfo paramActivityInfo)
  {
    this.infos.add(paramActivityInfo);
    return this.infos.size() < this.limit;
  }
}
