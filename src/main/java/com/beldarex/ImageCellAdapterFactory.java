/*
 * Builds list adapters whose cells are image buttons, one per drawable resource id in the given
 * array. A cell view is recycled when it already holds an image button and is otherwise inflated
 * with the activity's inflater. The button's click reports the cell position to the
 * CellClickListener. Subclasses can override getItemAt and bindCell to change what getItem returns
 * and how each button is filled.
 */
package com.beldarex;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListAdapter;

import com.app.resources.LayoutIds;
import com.app.resources.ViewIds;

public class ImageCellAdapterFactory {
    /**
     * Source of the layout inflater used when a cell has to be created.
     */
    FragmentActivity activity;

    private ImageCellAdapterFactory() {
    }

    public ImageCellAdapterFactory(FragmentActivity activity) {
        this.activity = activity;
    }

    public ListAdapter createAdapter(final int[] ids,
                                     final CellClickListener listener) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return ids.length;
            }

            @Override
            public Object getItem(int i) {
                return getItemAt(i);
            }

            @Override
            public long getItemId(int i) {
                // The resource id doubles as the item id, so duplicate ids in the array give cells
                // the same item id.
                return ids[i];
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ImageButton iv = null;
                View layout = convertView;
                // Reuses convertView only if it is a ViewGroup holding the image button; anything
                // else leads to a fresh inflation.
                if (layout instanceof ViewGroup) {
                    iv = (ImageButton) layout.findViewById(ViewIds.image_button);
                }

                if (iv == null) {
                    layout = activity.getLayoutInflater().inflate(
                        LayoutIds.image_picker_cell, parent, false);

                    iv = (ImageButton) layout.findViewById(ViewIds.image_button);
                }

                // Rebound on every call because a recycled button may still carry the listener for
                // the position it showed before.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCellSelected(position);
                    }
                });

                bindCell(iv, position, ids[position]);

                return layout;
            }

        };
    }

    /**
     * Default returns null for every position; the adapter's getItem delegates here.
     */
    protected Object getItemAt(int i) {
        return null;
    }

    /**
     * Receives the button, its position and its resource id; the default shows that resource as
     * the image.
     */
    protected void bindCell(ImageButton iv, int i, int id) {
        iv.setImageResource(id);
    }
}
