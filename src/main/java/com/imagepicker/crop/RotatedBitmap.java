/*
 * Pairs a bitmap with a rotation in degrees. Reports the size the bitmap occupies once rotated,
 * and a matrix that draws it rotated inside that box. Size and matrix calls need a non-null
 * bitmap.
 */
package com.imagepicker.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatedBitmap {
    private Bitmap bitmap;
    private int rotation;

    public RotatedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = 0;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Moves the bitmap centre to the origin, rotates, then moves it to the centre of the display
     * box. For example, a 400x300 bitmap at 90 degrees ends up centred at (150, 200) in a 300x400
     * box.
     */
    public Matrix getRotationMatrix() {
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(rotation);
            matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
        }
        return matrix;
    }

    /**
     * Integer division: 90 and 270 give odd quarter counts and 180 gives 2, while 45 gives 0 and
     * counts as unturned.
     */
    public boolean isQuarterTurn() {
        int quarters = rotation / 90;
        return ((quarters % 2) != 0);
    }

    public int getDisplayHeight() {
        return isQuarterTurn() ? bitmap.getWidth() : bitmap.getHeight();
    }

    public int getDisplayWidth() {
        return isQuarterTurn() ? bitmap.getHeight() : bitmap.getWidth();
    }
}
