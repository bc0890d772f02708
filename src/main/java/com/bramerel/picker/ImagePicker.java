/*
 * Opens a system chooser for an image and turns the result into a bitmap. It decodes twice: first
 * for bounds only, then downsampled to a pixel budget. It can then rotate the bitmap through
 * OrientationCorrector. The result intent from onActivityResult for startPick's request code goes
 * to getPickedBitmap.
 */
package com.bramerel.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ImagePicker {

    /**
     * Grows the sample size until the ceiling-divided dimensions fit. For 4000x3000 with a budget
     * of 1,000,000, power-of-two steps try 1, 2 and 4. Linear steps also try 3, which gives
     * 1334x1000, still too large, and likewise stop at 4. A non-positive budget always gives 1.
     */
    private static int calculateSampleSize (BitmapFactory.Options options, int maxPixels, boolean linear) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int result = 1;
        while (maxPixels > 0 && (width + result - 1)/result * ((height + result - 1) / result) > maxPixels) {
            if (linear) result++;
            else result *= 2;
        }
        return result;
    }

    public static Intent createPickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        return intent;
    }

    public static Bitmap getPickedBitmap(Context context, int resultCode, Intent intent, PickOptions options) {
        // Cancellation, a missing intent or URI, an unreadable source or a failed decode all
        // return null.
        if (resultCode != Activity.RESULT_OK) return null;
        if (intent == null) return null;
        Uri uri = intent.getData();
        if (uri == null) return null;

        Bitmap decoded = null;
        try {
            decoded = decodeSampled(context, uri, options.maxPixels, options.linearSampling);
        } catch (IOException e) {
            return null;
        }
        if (decoded == null) return null;
        if (!options.correctOrientation) return decoded;

        Bitmap rotated = OrientationCorrector.correctOrientation(context, decoded, uri);

        // The original is recycled only when correction produced a new bitmap; an unchanged
        // orientation returns the same instance.
        if (rotated != decoded) {
            decoded.recycle();
        }
        return rotated;
    }

    private static Bitmap decodeSampled(Context context, Uri uri, int maxPixels, boolean linear) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This pass reads only dimensions. The stream is opened again for the real decode because
        // this one has already been consumed; each is closed after its pass.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateSampleSize(bounds, maxPixels, linear);

        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public static void startPick(Activity activity, int requestCode, final CharSequence chooserTitle) {
        final Intent intent = createPickIntent();
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        activity.startActivityForResult(chooser, requestCode);
    }
}
