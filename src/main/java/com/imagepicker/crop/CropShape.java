/*
 * Crop outline; Circle locks the aspect and clears pixels outside the circle.
 */
package com.imagepicker.crop;

public enum CropShape {

    Rectangle, Circle
}
