package com.app.lib.update.support;

import android.net.Uri;

/**
 * Button callbacks for dialogs from {@link UpdateDialogFactory}.
 */
public interface UpdateListener {
    /**
     * Called when the user dismisses the dialog with Later.
     */
    void onLater();

    void onDetail(Uri uri);

    void onUpdate(Uri uri);
}
