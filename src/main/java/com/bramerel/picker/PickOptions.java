/*
 * Settings read by ImagePicker.getPickedBitmap, with public mutable fields.
 */
package com.bramerel.picker;

public class PickOptions {
    // Limit on the number of pixels that the resulting bitmap should occupy; a non-positive value means no limit
    public int maxPixels = -1;

    // Determines if the image should be rotated according to its stored orientation or not.
    public boolean correctOrientation = true;

    // Selects linear sample-size steps instead of power-of-two steps when sampling bitmaps.
    public boolean linearSampling = false;

    /**
     * The setters return this so calls can be chained.
     */
    public PickOptions setMaxPixels(int maxPixels) {
        this.maxPixels = maxPixels; return this;
    }
    public PickOptions setLinearSampling(boolean linear) {
        this.linearSampling = linear; return this;
    }
}
