/*
 * Successful update-check result, as passed to UpdateListener.onCheckFinished.
 */
package com.c.a.update;

import android.net.Uri;

public interface VersionInfo
{
    Uri getDetailUri();

    Uri getDownloadUri();

    String getLocalizedMessage();

    String getVersionName();

    boolean isUpdateAvailable();
}
