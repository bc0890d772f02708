/*
 * Drag states of a crop area; Grow makes draw show resize handles.
 */
package com.imagepicker.crop;

enum DragMode {
    None, Move, Grow
}
