package com.app.resources;

import android.graphics.Bitmap;

/**
 * Renders texts into a bitmap.
 */
public interface TextRenderer {

    /**
     * Renders the given texts into a new bitmap.
     *
     * @param textArray array of text to draw
     * @return the rendered bitmap
     */
    Bitmap render(String[] textArray);
}
