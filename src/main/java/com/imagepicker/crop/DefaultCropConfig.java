/*
 * Default crop settings: a rectangle with zero output size, so the selection's aspect stays free.
 */
package com.imagepicker.crop;

public class DefaultCropConfig implements CropConfig {
    @Override
    public int getOutputWidth() {
        return 0;
    }

    @Override
    public int getOutputHeight() {
        return 0;
    }

    @Override
    public CropShape getShape() {
        return CropShape.Rectangle;
    }
}
