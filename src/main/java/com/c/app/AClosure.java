package com.c.app;

import android.content.pm.ActivityInfo;

import java.util.List;

class AClosure
  implements ActivityFilter
{
  final ActivityResolver resolver;
  private final List infos;
  private final int limit;

  AClosure(ActivityResolver paramActivityResolver, List paramList, int paramInt)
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
