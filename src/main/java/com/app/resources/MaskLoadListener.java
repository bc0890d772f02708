/*
 * When the job runs, loads the input and hands it to the recipe's splitter with a callback that
 * later recycles it; the splitter must already exist.
 */
package com.app.resources;

import android.graphics.Bitmap;

class MaskLoadListener implements JobListener {
    final ImageRecipe owner;

    MaskLoadListener(ImageRecipe owner) {
        this.owner = owner;
    }

    @Override
    public void onJobDone(ImageJob job) {
        Bitmap input = owner.input.load();
        SplitCallback callback = new MaskLayerCallback(this, job, input);
        owner.splitter.split(job, input, callback);
    }
}
