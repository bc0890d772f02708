package app;

/**
 * One entry of the save destination list: its label and left icon.
 */
class SaveOptionItem {
    final String label;
    final int icon;

    SaveOptionItem(String label, int icon) {
        this.label = label;
        this.icon = icon;
    }

    // ArrayAdapter shows toString() in the row's text view.
    @Override
    public String toString() {
        return label;
    }
}
