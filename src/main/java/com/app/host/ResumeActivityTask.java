/*
 * Runnable that resumes the captured activity when SessionManager.isValid accepts its
 * ActivityInfo. Otherwise it only starts the session, and only when the framework is set to
 * CBFrameworkUnity; the null check keeps ordinal from being read on a missing framework.
 */
package com.app.host;

import android.app.Activity;

import com.app.host.base.ActivityInfo;

final class ResumeActivityTask
        implements Runnable {

    final Activity activity;

    ResumeActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityInfo info = ActivityInfo.fromActivity(activity);

        if ( SessionManager.isValid(info) ) {

            SessionManager.resumeActivity(info);
        }
        else if ( SdkState.getFramework() != null && SdkState.getFramework().ordinal() == FrameworkType.CBFrameworkUnity.ordinal() ) {

            SessionManager.startSession();
        }
    }
}
