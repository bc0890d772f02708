/*
 * Helpers for sharing an image with one fixed app package. They build a SEND intent carrying a
 * file URI, check whether that package is installed, and pad a bitmap to a square.
 */
package com.sdk.app.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;

import java.io.File;

public class ShareHelper {
    public static Intent createInstagramShareIntent(Context context, File file) {
        Intent instagramIntent = new Intent(Intent.ACTION_SEND);
        instagramIntent.setType("image/*");
        instagramIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        instagramIntent.setPackage("com.instagram.android");
        return instagramIntent;
    }

    /**
     * Centers the bitmap on a black square between 612 and 1024 pixels wide,
     * unless it already is a square of at least 612 pixels.
     */
    public static Bitmap padToSquare(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // A square of 612 pixels or more is returned as the same object, not a copy.
        if (w == h && w >= 612) {
            return source;
        } else {
            // The side is the longer edge clamped to 612..1024, and scale fits the longer edge to
            // that side. For example, 300x200 gives side 612, scale 2.04 and a 612x408 rect offset
            // down by 102. A 2000x500 source gives side 1024, scale 0.512 and a 1024x256 rect
            // offset down by 384.
            int newSize = Math.max(612, Math.min(1024, Math.max(w, h)));
            float scale = Math.min((float) newSize / w, (float) newSize / h);
            Bitmap padded = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888);
            RectF r = new RectF(0, 0, w * scale, h * scale);
            r.offset((newSize - r.width()) / 2, (newSize - r.height()) / 2);
            Canvas c = new Canvas(padded);
            c.drawColor(Color.BLACK);
            c.drawBitmap(source, null, r, null);
            return padded;
        }
    }

    public static boolean isInstagramInstalled(Context context) {
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, and that
            // becomes false.
            context.getPackageManager().getApplicationInfo("com.instagram.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
