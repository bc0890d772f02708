/*
 * Builds, on construction, a matrix that undoes an image's stored orientation, then applies it by
 * creating a transformed copy. For content URIs the orientation comes from the orientation column.
 * For file URIs it comes from the EXIF tag. Any other source yields the identity matrix.
 */
package com.bramerel.picker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

public class OrientationCorrector {

    private Context context;
    private Bitmap bitmap;
    private Uri uri;
    private Matrix orientationMatrix;
    private int bitmapWidth;
    private int bitmapHeight;

    // If not specified, null value means the value must be automatically determined
    // Otherwise, should be a value within 1-8.
    private Integer exifOrientation = null;

    private OrientationCorrector() {}

    public OrientationCorrector(Context context, Bitmap bitmap, Uri uri) {
        this.context = context;
        this.bitmap = bitmap;
        this.uri = uri;
        prepare();
    }

    public static Bitmap correctOrientation(Context context, Bitmap bitmap, Uri uri) {
        return new OrientationCorrector(context, bitmap, uri).applyOrientation();
    }

    /**
     * Parameters name the matrix column, then the row. setValues is row-major, so c3r1 and c3r2
     * become the translation column.
     */
    private Matrix buildMatrix(float c1r1, float c1r2, float c2r1, float c2r2, float c3r1, float c3r2) {
        Matrix matrix = new Matrix();
        matrix.setValues(new float[]{c1r1, c2r1, c3r1, c1r2, c2r2, c3r2, 0.0F, 0.0F, 1.0F});
        return matrix;
    }

    private Matrix rotationMatrix(int angle) {
        Matrix matrix = new Matrix();
        if(angle != 0) {
            matrix.preRotate(angle);
        }
        return matrix;
    }

    // From the EXIF orientation denoted by the numbers 1-8, derives a transformation matrix.
    private Matrix exifToMatrix(int orientation) {
        Matrix result = null;
        switch(orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                result = rotationMatrix(0);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                // Horizontal mirror kept within the bitmap: x maps to width - x.
                result = buildMatrix(-1.0F, 0.0F, 0.0F, 1.0F, this.bitmapWidth, 0.0F);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                result = rotationMatrix(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // Vertical mirror: y maps to height - y.
                result = buildMatrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, this.bitmapHeight);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // Orientations 5 and 7 apply the vertical mirror first, then rotate by 90 or 270
                // degrees.
                result = buildMatrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, this.bitmapHeight);
                result.postRotate(90.0F);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                result = rotationMatrix(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                result = buildMatrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, this.bitmapHeight);
                result.postRotate(270.0F);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                result = rotationMatrix(270);
                break;
            // Values outside 1 to 8 fall back to identity.
            default:
                result = rotationMatrix(0);
        }
        return result;
    }

    private void prepare() {
        // Width and height must be stored before computeMatrix, because the mirror cases read
        // them.
        this.bitmapWidth = this.bitmap.getWidth();
        this.bitmapHeight = this.bitmap.getHeight();
        this.orientationMatrix = computeMatrix();
    }

    private Matrix computeMatrix() {
        if (this.exifOrientation != null) {
            return exifToMatrix(this.exifOrientation);
        }
        String scheme = this.uri.getScheme();
        if("content".equals(scheme)) {
            // The column holds degrees and is passed straight to rotationMatrix.
            Cursor cursor = this.context.getContentResolver().query(this.uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
            if (cursor != null) {
                try {
                    if(cursor.moveToFirst()) {
                        int angle = cursor.getInt(0);
                        return rotationMatrix(angle);
                    }
                } finally {
                    // The cursor is closed even when the method returns early with a matrix.
                    cursor.close();
                }
            }
        } else if("file".equals(scheme)) {
            try {
                ExifInterface exif = new ExifInterface(this.uri.getPath());
                // A missing tag reads as 1, the identity case.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                return exifToMatrix(orientation);
            } catch (IOException e) {
                // Do Nothing
            }
        }
        // A null or empty cursor, an IOException or any other scheme all end here with identity.
        return rotationMatrix(0);
    }

    public Matrix getOrientationMatrix() {
        return orientationMatrix;
    }

    /**
     * Returns the same bitmap for identity, which getPickedBitmap relies on to decide whether to
     * recycle. Otherwise Bitmap.createBitmap builds a new, filtered bitmap.
     */
    public Bitmap applyOrientation() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = getOrientationMatrix();

        if (matrix.isIdentity()) return bitmap;
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
