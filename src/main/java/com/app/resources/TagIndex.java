/*
 * Keeps, per name, a sorted list of unique items, filled from tab-separated files or by add and
 * addAll. Changes made between beginEdit and endEdit collect in pending and are applied in one
 * rebuild when the outermost endEdit runs; outside an edit, each add that brings a new item
 * rebuilds its key at once. A rebuild sorts items with a locale collator and recomputes the
 * non-empty name list from names, which only load sets. Two shared instances are reachable through
 * getDefault and getSecondary.
 */
package com.app.resources;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class TagIndex {

	private static TagIndex defaultInstance = new TagIndex();
	private static TagIndex secondaryInstance = new TagIndex();

	private List<String> names = new ArrayList<String>();
	private int editDepth = 0;
	private Map<String, List<String>> itemsByKey = new HashMap<String, List<String>>();
	/**
	 * Per key, the full merged item set waiting for endEdit; a key is present only if the edit
	 * added something new.
	 */
	Map<String, Collection<String>> pending = new HashMap<String, Collection<String>>();
	/**
	 * Derived from names, so a key that no loaded file lists never appears here, even after add.
	 */
	private List<String> nonEmptyKeys = new ArrayList<String>();

	private TagIndex() {

	}

	public static TagIndex getDefault() {
		return defaultInstance;
	}

	private void rebuildIndex(Map<String, Collection<String>> source) {
		Collator collator = Collator.getInstance();
		// PRIMARY strength compares base letters only, so case and accents do not change the
		// order.
		collator.setStrength(Collator.PRIMARY);

		for (String key : source.keySet()) {
			List<String> items = new ArrayList<String>(source.get(key));
			Collections.sort(items, collator);
			// Only the keys present in source are replaced; all other keys keep their lists.
			itemsByKey.put(key, items);
		}
		
		List<String> tmpNonEmpty = new ArrayList<String>();
		for (String name : getNames()) {
			if (getItems(name).size() > 0) {
				tmpNonEmpty.add(name);
			}
		}
		nonEmptyKeys = tmpNonEmpty;
	}
	
	public static TagIndex getSecondary(){
		return secondaryInstance;
	}

	private void queueAdd(String key, Collection<String> itemsToAdd) {
		Collection<String> finalItems = pending.get(key);
		if (finalItems == null) {
			// Starts from the current items so the pending set holds the final contents, not just
			// the additions; the LinkedHashSet drops duplicates.
			finalItems = new LinkedHashSet<String>(getItems(key));
		}
		int finalSize = finalItems.size();
		finalItems.addAll(itemsToAdd);
		// Example: with items a and b, adding b leaves the size at 2, so nothing is queued.
		if (finalSize != finalItems.size()) {
			pending.put(key, finalItems);
		}
	}

	private List<String> getNames() {
		return names;
	}

	public List<String> getItems(String name) {
		List<String> ret = itemsByKey.get(name);
		return ret == null ? Collections.<String> emptyList() : ret;
	}

	/**
	 * Loads tab-separated name/item lines; a line with an empty name adds its item to the previous name.
	 * 
	 * @param file
	 */
	public void load(File file) throws IOException {
		FileReader fr = new FileReader(file);
		BufferedReader br = new BufferedReader(fr);
		Pattern linePattern = Pattern.compile(Pattern.quote("\t"));

		// collect pairs (name, item) in given order, found first
		List<String[]> list = new ArrayList<String[]>();
		String line;
		Set<String> names = new LinkedHashSet<String>();
		while (true) {
			line = br.readLine();
			if (line == null) {
				break;
			}
			String[] pair = TextUtils.split(line, linePattern);
			// A line without a tab splits into fewer than two fields and is skipped; any fields
			// after the second are ignored.
			if (pair.length < 2) {
				continue;
			}
			list.add(pair);
		}

		try {
			fr.close();
		} catch (IOException ignored) {
		}

		// add them to index
		beginEdit();
		// Example: the lines fruit TAB apple and then TAB pear put both apple and pear under
		// fruit.
		String currentName = null;
		for (String[] pair : list) {
			String name = pair[0].trim();
			if(!TextUtils.isEmpty(name)){
				//may not have name yet, but it is not a big problem if there is empty name and items
				names.add(name);
				currentName = name;
			}
			// Item lines that appear before the first named line are dropped, since currentName is still
			// null.
			if (currentName != null) {
				add(currentName, pair[1]);
			}
		}

		// Must be set before endEdit, because the rebuild there computes nonEmptyKeys from this
		// list; names from earlier loads are replaced, though their items stay in the index.
		this.names = new ArrayList<String>(names);

		// close editing
		endEdit();
	}

	public void add(String name, String item) {		
		List<String> list = new ArrayList<String>(1);
		list.add(item);		
		addAll(name, list);
	}

	public void addAll(String key, Collection<String> items) {
		if (editDepth > 0) {
			queueAdd(key, items);
		} else {
			List<String> origin = getItems(key);
			LinkedHashSet<String> finalSet = new LinkedHashSet<String>();
			finalSet.addAll(origin);
			finalSet.addAll(items);
			if (origin.size() != finalSet.size()) {
				//rebuild only when new items were added
				Map<String, Collection<String>> replacement = new HashMap<String, Collection<String>>();
				replacement.put(key, finalSet);
				rebuildIndex(replacement);
			}
		}
	}
	
	public List<String> getNonEmptyKeys(){
		return nonEmptyKeys;
	}

	public void beginEdit() {
		editDepth++;
	}

	public void endEdit() {
		// An endEdit without a matching beginEdit throws rather than letting the depth go
		// negative.
		if (editDepth <= 0) {
			throw new IllegalStateException("editing level is 0");
		}
		editDepth--;
		// Only the outermost endEdit applies pending, so nested edits cause a single rebuild.
		if (editDepth <= 0) {
			rebuildIndex(pending);
			pending.clear();
		}
	}
}
