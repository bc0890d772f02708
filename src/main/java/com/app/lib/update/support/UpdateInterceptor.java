package com.app.lib.update.support;

import android.net.Uri;

import com.c.a.update.VersionInfo;

public interface UpdateInterceptor {
    /**
     * Also called when the user picks Later in the update dialog.
     */
    void onCheckStarted(UpdateChecker uc);

    boolean shouldShowUpdate(UpdateChecker uc, VersionInfo info);

    boolean shouldOpenUri(UpdateChecker checker, Uri uri, LinkType type);
}
