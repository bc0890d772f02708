/*
 * Starts an AsyncTask on the given executor when the platform is Honeycomb or newer and an
 * executor is supplied, and otherwise through plain execute.
 */
package com.c.app;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.Executor;

public class TaskExecutor
{
  public static <A> AsyncTask<A, ?, ?> executeTask(Executor executor, AsyncTask<A, ?, ?> task, A... params)
  {
    AsyncTask<A, ?, ?> started;
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) && (executor != null))
      started = task.executeOnExecutor(executor, params);
    else
      started = task.execute(params);
    return started;
  }
}
