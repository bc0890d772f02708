/*
 * Caption edges; only Top and Bottom ever get a label from TextLayouter.
 */
package com.app.resources;

public enum Side {
    Top,
    Bottom,
    Right,
    Left
    ;
}
