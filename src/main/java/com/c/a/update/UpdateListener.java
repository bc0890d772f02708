package com.c.a.update;

import android.net.NetworkInfo;

public interface UpdateListener
{
    void onCheckError(UpdateChecker checker, int errcode);
    void onCheckFinished(UpdateChecker checker, VersionInfo jsoninfo);

    void onCheckStarted(UpdateChecker checker);

    boolean shouldCheck(UpdateChecker checker, NetworkInfo networkinfo);

}
