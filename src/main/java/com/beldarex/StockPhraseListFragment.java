/*
 * Lists stock phrases from one of two tag indexes and reports a clicked phrase to the host's
 * delegate. The type argument picks the index in onCreate. The list view exists by
 * onActivityCreated, where fast scrolling is switched on.
 */
package com.beldarex;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.resources.LayoutIds;
import com.app.resources.StockPhraseAdapter;
import com.app.resources.TagIndex;

public class StockPhraseListFragment extends ListFragment {

	/**
	 * Type 0 selects the default index; any other value selects the secondary one.
	 */
	public static Bundle createArguments(int type) {
		final Bundle args = new Bundle();
		args.putInt("type", type);
		return args;
	}

	private StockPhraseListDelegate getStockPhraseDelegate() {
	  return ((StockPhraseListHost) getActivity()).getStockPhraseListFragmentDelegate();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		getListView().setFastScrollEnabled(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final int type;
    final Bundle args = getArguments();
    // Missing arguments or a missing type key both fall back to type 0.
    if (args != null) {
      type = args.getInt("type", 0);
    } else {
      type = 0;
    }

		final TagIndex tagIndex = (type == 0 ? TagIndex.getDefault() : TagIndex
		    .getSecondary());
		setListAdapter(new StockPhraseAdapter(tagIndex) {
			@Override
			protected LayoutInflater getInflater() {
				return StockPhraseListFragment.this.getActivity()
				    .getLayoutInflater();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.stock_phrase_list, container, false);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Assumes the StockPhraseAdapter set in onCreate is still the list adapter; any other
		// adapter throws ClassCastException.
		final StockPhraseAdapter adapter = StockPhraseAdapter.class
		    .cast(getListAdapter());
		final String phrase = adapter.getPhrase(position);
		getStockPhraseDelegate().onPhraseSelected(phrase);
	}
}
