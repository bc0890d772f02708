/*
 * Passes every activity lifecycle callback on to an ordered list of ActivityListener backends, so
 * several backends can sit where only one listener is expected. For each callback the backends run
 * in the order they were added, and an exception thrown by one stops the later ones for that call.
 * Nothing here removes entries, and duplicates are kept.
 */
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
  /**
   * The order in which backends are added is the order in which they are called.
   */
  private List<ActivityListener> backends = new ArrayList();

  public AdBackendList()
  {
  }

  /**
   * Adds the array elements in array order; an empty array gives an empty list.
   */
  public AdBackendList(ActivityListener[] listeners)
  {
    for (ActivityListener listener : listeners)
      addBackend(listener);
  }

  public void addBackend(ActivityListener backend)
  {
    this.backends.add(backend);
  }

  public void addBackends(Collection<ActivityListener> backends)
  {
    // Appends the whole collection after the existing backends, keeping the collection's own
    // iteration order.
    this.backends.addAll(backends);
  }

  @Override
  public void onConfigurationChanged(Activity activity, Configuration newConfig)
  {
    // All eight callbacks follow the same pattern: walk the list from first to last and pass the
    // same arguments on unchanged to each backend.
    Iterator<ActivityListener> iterator = this.backends.iterator();
    while (iterator.hasNext())
      iterator.next().onConfigurationChanged(activity, newConfig);
  }

  @Override
  public void onCreate(Activity activity, Bundle savedInstanceState)
  {
    Iterator<ActivityListener> iterator = this.backends.iterator();
    while (iterator.hasNext())
      iterator.next().onCreate(activity, savedInstanceState);
  }

  @Override
  public void onPause(Activity activity)
  {
    Iterator<ActivityListener> iterator = this.backends.iterator();
    while (iterator.hasNext())
      iterator.next().onPause(activity);
  }

  @Override
  public void onPostCreate(Activity activity, Bundle savedInstanceState)
  {
    Iterator<ActivityListener> iterator = this.backends.iterator();
    while (iterator.hasNext())
      iterator.next().onPostCreate(activity, savedInstanceState);
  }

  @Override
  public void onPreCreate(Activity activity)
  {
    Iterator<ActivityListener> iterator = this.backends.iterator();
    while (iterator.hasNext())
      iterator.next().onPreCreate(activity);
  }

  @Override
  public void onResume(Activity activity)
  {
    Iterator<ActivityListener> iterator = this.backends.iterator();
    while (iterator.hasNext())
      iterator.next().onResume(activity);
  }

  @Override
  public void onStart(Activity activity)
  {
    Iterator<ActivityListener> iterator = this.backends.iterator();
    while (iterator.hasNext())
      iterator.next().onStart(activity);
  }

  @Override
  public void onStop(Activity activity)
  {
    Iterator<ActivityListener> iterator = this.backends.iterator();
    while (iterator.hasNext())
      iterator.next().onStop(activity);
  }
}
