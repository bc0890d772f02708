/*
 * Crop settings: output size, where zero means free aspect, and shape.
 */
package com.imagepicker.crop;

public interface CropConfig {

    int getOutputWidth();

    int getOutputHeight();

    CropShape getShape();
}
