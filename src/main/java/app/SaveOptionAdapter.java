/*
 * Renders each save destination row with the platform's simple text item layout and puts the
 * option's icon to the left of its label.
 */
package app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class SaveOptionAdapter extends ArrayAdapter<SaveOptionItem> {
    final EditorActivity activity;
    private final SaveOptionItem[] items;

    SaveOptionAdapter(EditorActivity activity, Context context, int resource, int textViewResourceId, SaveOptionItem[] objects, SaveOptionItem[] options) {
        super(context, resource, textViewResourceId, objects);
        this.activity = activity;
        this.items = options;
    }

    /**
     * Reuses ArrayAdapter's view, which already holds the label text, and adds the icon from the
     * same position of items, so items must line up with the adapter data. The padding converts 5
     * dp to pixels by adding 0.5 and truncating: density 2.0 gives 10.5, so 10 px, and density 1.5
     * gives 8 px.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        TextView textView = (TextView) v.findViewById(android.R.id.text1);
        textView.setCompoundDrawablesWithIntrinsicBounds(this.items[position].icon, 0, 0, 0);
        // 5dp padding between the icon and the label
        textView.setCompoundDrawablePadding((int) ((5.0f * this.activity.getResources().getDisplayMetrics().density) + 0.5f));
        return v;
    }
}
