/*
 * Receives an UpdateChecker's events: a network check, the start, then either an error status or a
 * VersionInfo.
 */
package com.c.a.update;

import android.net.NetworkInfo;

public interface UpdateListener
{
    void onCheckError(UpdateChecker checker, int status);
    void onCheckFinished(UpdateChecker checker, VersionInfo versionInfo);

    void onCheckStarted(UpdateChecker checker);

    boolean shouldCheck(UpdateChecker checker, NetworkInfo networkInfo);

}
