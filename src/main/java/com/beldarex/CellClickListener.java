/*
 * Callback for a tap on a grid cell, given the cell's adapter position.
 */
package com.beldarex;

public interface CellClickListener {
    void onCellSelected(int position);
}
