package app;

import android.content.DialogInterface;

import com.beldarex.ItemList;

class SaveOptionClickListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;
    private final ItemList chooser;

    SaveOptionClickListener(EditorActivity activity, ItemList chooser) {
        this.activity = activity;
        this.chooser = chooser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Runnable) this.chooser.get(which)).run();
    }
}
