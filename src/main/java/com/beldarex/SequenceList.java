/*
 * Item list with CharSequence labels that can copy them into a plain array.
 */
package com.beldarex;

public class SequenceList<T> extends ItemList<T, CharSequence> {
    public CharSequence[] toCharSequenceArray() {
        CharSequence[] out = new CharSequence[size()];
        getLabels().toArray(out);
        return out;
    }
}
