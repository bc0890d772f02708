package com.app.lib.update.support;

import android.net.Uri;

import com.c.a.update.VersionInfo;

public interface UpdateInterceptor {
    /**
     * Called when the user picks Later in the update dialog.
     */
    void onLater(UpdateChecker uc);

    boolean shouldShowUpdate(UpdateChecker uc, VersionInfo info);

    boolean shouldOpenUri(UpdateChecker checker, Uri uri, LinkType type);
}
