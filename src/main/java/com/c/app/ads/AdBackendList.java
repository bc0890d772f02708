package com.c.app.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.sdk.app.lifecycle.ActivityListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class AdBackendList
  implements ActivityListener
{
  private List<ActivityListener> backends = new ArrayList();

  public AdBackendList()
  {
  }

  public AdBackendList(ActivityListener[] paramArrayOfActivityListener)
  {
    for (ActivityListener localActivityListener : paramArrayOfActivityListener)
      addBackend(localActivityListener);
  }

  public void addBackend(ActivityListener paramActivityListener)
  {
    this.backends.add(paramActivityListener);
  }

  public void addBackends(Collection<ActivityListener> paramCollection)
  {
    this.backends.addAll(paramCollection);
  }

  @Override
  public void onConfigurationChanged(Activity paramActivity, Configuration paramConfiguration)
  {
    Iterator<ActivityListener> localIterator = this.backends.iterator();
    while (localIterator.hasNext())
      localIterator.next().onConfigurationChanged(paramActivity, paramConfiguration);
  }

  @Override
  public void onCreate(Activity paramActivity, Bundle paramBundle)
  {
    Iterator<ActivityListener> localIterator = this.backends.iterator();
    while (localIterator.hasNext())
      localIterator.next().onCreate(paramActivity, paramBundle);
  }

  @Override
  public void onPause(Activity paramActivity)
  {
    Iterator<ActivityListener> localIterator = this.backends.iterator();
    while (localIterator.hasNext())
      localIterator.next().onPause(paramActivity);
  }

  @Override
  public void onPostCreate(Activity paramActivity, Bundle paramBundle)
  {
    Iterator<ActivityListener> localIterator = this.backends.iterator();
    while (localIterator.hasNext())
      localIterator.next().onPostCreate(paramActivity, paramBundle);
  }

  @Override
  public void onPreCreate(Activity paramActivity)
  {
    Iterator<ActivityListener> localIterator = this.backends.iterator();
    while (localIterator.hasNext())
      localIterator.next().onPreCreate(paramActivity);
  }

  @Override
  public void onResume(Activity paramActivity)
  {
    Iterator<ActivityListener> localIterator = this.backends.iterator();
    while (localIterator.hasNext())
      localIterator.next().onResume(paramActivity);
  }

  @Override
  public void onStart(Activity paramActivity)
  {
    Iterator<ActivityListener> localIterator = this.backends.iterator();
    while (localIterator.hasNext())
      localIterator.next().onStart(paramActivity);
  }

  @Override
  public void onStop(Activity paramActivity)
  {
    Iterator<ActivityListener> localIterator = this.backends.iterator();
    while (localIterator.hasNext())
      localIterator.next().onStop(paramActivity);
  }
}
