package com.app.resources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the phrases of a TagIndex under one section header per non-empty key. Headers cannot be
 * clicked, so getPhrase gives a phrase for every clickable row.
 */
public abstract class StockPhraseAdapter extends BaseAdapter {
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_PHRASE = 1;

	private final List<String> texts = new ArrayList<String>();
	private final List<Boolean> headers = new ArrayList<Boolean>();

	/**
	 * Takes the rows as the index holds them now; later loads do not show up in this adapter.
	 */
	public StockPhraseAdapter(TagIndex tagIndex) {
		for (String key : tagIndex.getNonEmptyKeys()) {
			texts.add(key);
			headers.add(true);
			for (String item : tagIndex.getItems(key)) {
				texts.add(item);
				headers.add(false);
			}
		}
	}

	protected abstract LayoutInflater getInflater();

	/**
	 * The phrase at the position, or null for a section header.
	 */
	public String getPhrase(int position) {
		return headers.get(position) ? null : texts.get(position);
	}

	@Override
	public int getCount() {
		return texts.size();
	}

	@Override
	public Object getItem(int position) {
		return texts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return headers.get(position) ? TYPE_HEADER : TYPE_PHRASE;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return !headers.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final boolean header = headers.get(position);
		View view = convertView;
		if (view == null) {
			view = getInflater().inflate(header ? LayoutIds.stock_phrase_list_section_header : LayoutIds.stock_phrase_list_cell, parent, false);
		}
		final TextView textView = (TextView) view.findViewById(header ? ViewIds.stock_phrase_list_section_header : ViewIds.textView);
		textView.setText(texts.get(position));
		return view;
	}
}
