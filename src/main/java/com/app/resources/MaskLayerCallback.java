/*
 * Receives the splitter's output for one job: the low part is cached as tricolor, the base as
 * outline, and the high part as toneMask after its red channel is copied into every channel. Each
 * write is skipped once the job is cancelled. onFinished recycles the input bitmap it was given
 * and, unless cancelled, posts a rebuild through the job.
 */
package com.app.resources;

import android.graphics.Bitmap;

class MaskLayerCallback implements SplitCallback {
    final MaskLoadListener parent;

    private final ImageJob task;
    private final Bitmap bitmap;

    MaskLayerCallback(MaskLoadListener listener, ImageJob task, Bitmap bitmap) {
        parent = listener;
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void onFinished() {
        bitmap.recycle();
        if (!task.isCancelled()) {
            task.post(new RebuildRunnable(this));
        }
    }

    @Override
    public void onLowPart(Bitmap value) {
        if (!task.isCancelled()) {
            parent.owner.tricolor = parent.owner.cacheBitmap("tricolor", value);
        }
    }

    @Override
    public void onBaseReady(Bitmap value) {
        if (!task.isCancelled()) {
            parent.owner.outline = parent.owner.cacheBitmap("outline", value);
        }
    }

    @Override
    public void onHighPart(Bitmap value) {
        if (!task.isCancelled()) {
            // The high part is converted through redToAllChannels before caching as the tone mask.
            Bitmap mask = parent.owner.redToAllChannels(value);
            parent.owner.toneMask = parent.owner.cacheBitmap("toneMask", mask);
            // Only the converted copy is recycled here; value itself is not.
            mask.recycle();
        }
    }
}
