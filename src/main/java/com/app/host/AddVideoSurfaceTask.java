/*
 * Runnable that logs, then adds a zero-size SurfaceView to the captured activity's content. The
 * 0x0 layout params mean the view takes no visible space in the layout.
 */
package com.app.host;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.ViewGroup;


final class AddVideoSurfaceTask
        implements Runnable {

    final Activity activity;

    AddVideoSurfaceTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.debug("VideoInit", "preparing activity for video surface");

        SurfaceView surfaceView = new SurfaceView(activity);
        activity.addContentView(surfaceView, new ViewGroup.LayoutParams(0, 0));
    }
}
