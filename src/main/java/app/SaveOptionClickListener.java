/*
 * Runs the action stored in the ItemList at the clicked row's index. The chooser's labels and
 * actions must therefore share positions.
 */
package app;

import android.content.DialogInterface;

import com.beldarex.ItemList;

class SaveOptionClickListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;
    private final ItemList items;

    SaveOptionClickListener(EditorActivity activity, ItemList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Runnable) this.items.get(which)).run();
    }
}
