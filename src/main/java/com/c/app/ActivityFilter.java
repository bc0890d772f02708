package com.c.app;

import android.content.pm.ActivityInfo;

/**
 * Decides which resolved activities an ActivityResolver takes.
 */
public interface ActivityFilter
{
  boolean accept(ActivityInfo info);
}
