/*
 * Two parallel lists that keep each item beside its label at the same index.
 */
package com.beldarex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemList<T, T2> {
    private List<T> items = new ArrayList<T>();
    private List<T2> labels = new ArrayList<T2>();

    /**
     * Returns the index just filled, for example 0 for the first pair; the assert checks that the
     * lists stay equal in length when assertions are enabled.
     */
    public int add(T item, T2 label) {
        items.add(item);
        labels.add(label);
        assert items.size() == labels.size();
        return items.size() - 1;
    }

    public T get(int i) {
        return items.get(i);
    }

    public int size() {
        return items.size();
    }

    /**
     * Read-only view over the live label list, so later adds show through it.
     */
    public List<T2> getLabels() {
        return Collections.unmodifiableList(labels);
    }
}
