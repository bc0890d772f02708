/*
 * Finishes an upload started by postToService. It dismisses the progress dialog first, then turns
 * the result code into a success message, a failure, or a new authorization attempt.
 */
package app;

import android.app.ProgressDialog;

import com.c.a.m.auth.core.SharePlatform;
import com.c.a.m.auth.core.ShareResult;
import com.c.a.m.auth.core.ResultListener;
import com.c.a.m.auth.core.SimpleResult;
import com.app.resources.ResourceIds;

class ShareResultHandler implements ResultListener {
    final EditorActivity activity;
    private final ProgressDialog dialog;
    private final SharePlatform service;
    private final Runnable retry;

    ShareResultHandler(EditorActivity activity, ProgressDialog dialog, SharePlatform service, Runnable retry) {
        this.activity = activity;
        this.dialog = dialog;
        this.service = service;
        this.retry = retry;
    }

    /**
     * A cancelled status reopens OAuth with the retry runnable, so a successful login reruns the
     * whole post, and the failure path runs as well. Success shows the social saved message; any
     * other code counts as failure.
     */
    @Override
    public void onComplete(ShareResult result) {
        this.dialog.dismiss();
        switch (result.getCode()) {
            case SimpleResult.STATUS_CANCELLED:
                this.activity.presentOauthAuthorizer(this.service, this.retry);
                this.activity.didFailToSaveImage();
                break;
            case SimpleResult.STATUS_SUCCESS:
                this.activity.didSaveImage(ResourceIds.label_saved_social);
                break;
            default:
                this.activity.didFailToSaveImage();
                break;
        }
    }
}
