package com.c.app;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.Executor;

public class TaskExecutor
{
  public static <A> AsyncTask<A, ?, ?> executeTask(Executor paramExecutor, AsyncTask<A, ?, ?> paramAsyncTask, A... paramArrayOfA)
  {
    AsyncTask<A, ?, ?> localAsyncTask;
    if ((Build.VERSION.SDK_INT >= 11) && (paramExecutor != null))
      localAsyncTask = paramAsyncTask.executeOnExecutor(paramExecutor, paramArrayOfA);
    else
      localAsyncTask = paramAsyncTask.execute(paramArrayOfA);
    return localAsyncTask;
  }
}
