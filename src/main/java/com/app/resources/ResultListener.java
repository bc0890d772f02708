/*
 * Receives a composite; initial is true from rebuild and false for immediate answers.
 */
package com.app.resources;

import com.app.resources.source.BitmapSource;

public interface ResultListener {
    void onResult(boolean initial, BitmapSource source);
}
