/*
 * Phrase picker that reads a mode array from its arguments and shows either one stock-phrase list
 * or a tabbed set of lists as child fragments. The lists report picks through the
 * StockPhraseListDelegate that this fragment exposes as a StockPhraseListHost. Each pick, back
 * press or clear is passed on to the PhrasePickerCallback of the host activity. Arguments must be
 * set, since onCreateView reads them without a null check.
 */
package com.beldarex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.resources.LayoutIds;
import com.app.resources.ViewIds;

public class PhrasePickerFragment extends ChildFragment implements StockPhraseListHost {
    private int[] modes;
    /**
     * Nested lists reach this delegate through getStockPhraseListFragmentDelegate, and it forwards
     * each selection unchanged.
     */
    private StockPhraseListDelegate delegate = new StockPhraseListDelegate() {
        @Override public void onPhraseSelected(String phrase) {
            getPhrasePickerDelegate().select(phrase);
        }
    };

    /**
     * Only a threshold on the mode is applied. A mode below 2 stores no array, which onCreateView
     * turns into modes 0 and 1 shown as tabs. Mode 2 or above stores a one-element array holding
     * 0, which shows a single list.
     */
    public static Bundle argumentsForMode(int mode) {
        int[] modes = new int[1];
        if (mode < 2) {
            modes = null;
        }
        return argumentsForModes(modes);
    }
    
    public static Bundle argumentsForModes(int[] modes) {
        Bundle args = new Bundle();
        
        // A null array is stored as is and read back as null.
        args.putIntArray("PHRASE_PICKER_MODES", modes);

        return args;
    }

    final PhrasePickerCallback getPhrasePickerDelegate() {
        return ((PhrasePickerHost) getActivity()).getStockPhrasePickerFragmentDelegate();
    }
    
    private void bindButtons(View root) {
        root.findViewById(ViewIds.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhrasePickerDelegate().select(null);
            }
        });
        root.findViewById(ViewIds.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhrasePickerDelegate().select("");
            }
        });        
    }
    
    private void showPhraseLists() {
        // Two or more modes go to PhraseTabsFragment; otherwise modes[0] is read, so the array
        // needs at least one entry.
        if (modes.length >= 2) {
            PhraseTabsFragment tabsFragment = new PhraseTabsFragment();
            tabsFragment.setArguments(PhraseTabsFragment.argumentsForTypes(modes));
            // false keeps these swaps off the child back stack.
            replaceChildFragment(ViewIds.stock_phrase_tab_container, tabsFragment, false);
        } else {
            StockPhraseListFragment fragment = new StockPhraseListFragment();
            fragment.setArguments(StockPhraseListFragment.createArguments(modes[0]));
            replaceChildFragment(ViewIds.stock_phrase_list_container, fragment, false);
        }
    }

    @Override
    public StockPhraseListDelegate getStockPhraseListFragmentDelegate() {
        return delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.stock_phrase_picker, container, false);

        modes = getArguments().getIntArray("PHRASE_PICKER_MODES");
        // A missing array defaults to modes 0 and 1, so argumentsForMode(1), for example, opens
        // the tabbed view.
        if (modes == null) {
            modes = new int[2];
            modes[1] = 1;
        }
        
        // With one mode the tab container is hidden; the lone list goes into its own container.
        if (modes.length < 2) {
            root.findViewById(ViewIds.stock_phrase_tab_container).setVisibility(View.GONE);
        }

        bindButtons(root);
        showPhraseLists();

        return root;
    }
}
