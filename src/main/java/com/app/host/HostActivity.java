/*
 * Hosts a blank, optionally fullscreen activity and forwards each lifecycle callback to
 * SessionManager, which holds the shared session state. onCreate sets up the window before calling
 * setContentView, then attaches and initialises the activity with SessionManager and runs the
 * startup tasks. Later callbacks pass SessionManager either the activity itself or an ActivityInfo
 * built from it.
 */
package com.app.host;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.host.base.ActivityInfo;
import com.app.host.view.StartupTasks;
import com.ads.sdk.view.VideoSurface;

public final class HostActivity extends Activity {

    @Override
    public void onBackPressed() {
        // SessionManager may consume the back press; only when it reports false does the default
        // handling run, which finishes the activity.
        if ( !SessionManager.handleBackPressed() ) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if ( VideoSurface.supportsHardwareAcceleration() ) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if ( getIntent().getBooleanExtra("paramFullscreen", false) ) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        getWindow().setWindowAnimations(0);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        // setContentView must stay after requestWindowFeature and the window flag calls above,
        // because requesting a feature once content is set throws.
        setContentView(relativeLayout);

        SessionManager.attachActivity(this);
        SessionManager.initActivity(this);

        StartupTasks.runStartup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SessionManager.releaseActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause, resume and stop pass an ActivityInfo built from this activity, while onStart and
        // onDestroy pass the activity itself.
        SessionManager.pauseActivity(ActivityInfo.fromActivity(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionManager.resumeActivity(ActivityInfo.fromActivity(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startSession runs on every start, including a return from onStop, and always before
        // onActivityStarted.
        SessionManager.startSession();
        SessionManager.onActivityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SessionManager.stopActivity(ActivityInfo.fromActivity(this));
    }
}
