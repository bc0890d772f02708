/*
 * Runs as the mask job's listener. The input is loaded once, converted to a gray CvImage and back
 * to a bitmap, and returned to its source before the gray copy is cached; the builder then gets
 * the job, the context, the input source and the gray source.
 */
package com.app.resources;

import android.graphics.Bitmap;

import com.app.resources.filter.CvImage;
import com.app.resources.filter.EdgeDetector;
import com.app.resources.source.BitmapSource;

/**
 * Turns the input gray, caches the result as "masked" and hands input and mask to the builder.
 */
class MaskedCompositeListener implements JobListener {
    final ImageRecipe owner;

    private final BackgroundMaskBuilder builder;

    MaskedCompositeListener(ImageRecipe owner, BackgroundMaskBuilder builder) {
        this.owner = owner;
        this.builder = builder;
    }

    @Override
    public void onJobDone(ImageJob job) {
        Bitmap input = owner.loadBitmap(owner.input);
        CvImage image = CvImage.fromBitmap(input);
        CvImage gray = EdgeDetector.grayscale(image);
        Bitmap masked = gray.toBitmap();
        owner.recycleBitmap(owner.input, input);
        BitmapSource source = owner.cacheBitmap("masked", masked);
        builder.build(job, owner.getContext(), owner.input, source);
    }
}
