/*
 * Tab host of phrase lists, one StockPhraseListFragment per phrase type, each given its type in an
 * argument bundle. Type 0 becomes the "ja" tab and type 1 the "en" tab, and any other value
 * throws. The selected tab index survives recreation through the saved state. The tag of the last
 * tab the user switched to is kept in the activity's private preferences under "lang" and used
 * when no saved tab exists.
 */
package com.beldarex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.app.resources.ResourceIds;
import com.app.resources.ViewIds;

public class PhraseTabsFragment extends Fragment {

	private FragmentTabHost tabHost;

	/**
	 * Comes from getPreferences, so the stored tag is shared by every instance hosted in the same
	 * activity class.
	 */
	final SharedPreferences preferences() {
		return getActivity().getPreferences(Context.MODE_PRIVATE);
	}

	public static Bundle argumentsForTypes(int[] types) {
		Bundle args = new Bundle();
		args.putIntArray("phraseTypes", types);
		return args;
	}

	/**
	 * Missing arguments, a missing array or an empty one all fall back to types 0 and 1.
	 */
	private int[] getPhraseTypes() {
		Bundle args = getArguments();
		int[] phraseTypes = null;
		if (args != null) {
			phraseTypes = args.getIntArray("phraseTypes");
		}
		if (phraseTypes == null || phraseTypes.length == 0) {
			phraseTypes = new int[2];
			phraseTypes[1] = 1;
		}
		return phraseTypes;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
		tabHost = new FragmentTabHost(getActivity());
		// The tab fragments belong to this fragment's child manager rather than to the activity.
		tabHost.setup(getActivity(), getChildFragmentManager(),
		    ViewIds.stock_phrase_list_container);

		for (int phraseType : getPhraseTypes()) {
			String tag = null;
			CharSequence title = null;
			switch (phraseType) {
			case 0:
				tag = "ja";
				title = getText(ResourceIds.phrasepicker_tab_title_ja);
				break;
			case 1:
				tag = "en";
				title = getText(ResourceIds.phrasepicker_tab_title_en);
				break;
			default:
				throw new IllegalArgumentException("invalid phrase type "
				    + phraseType);
			}
			// The tab host instantiates each fragment from its class with this bundle, which
			// carries the type under "type".
			Bundle args = new Bundle();
			args.putInt("type", phraseType);

			TabHost.TabSpec spec = tabHost.newTabSpec(tag).setIndicator(title);
			tabHost.addTab(spec, StockPhraseListFragment.class, args);
		}

		// -1 marks that no tab index was restored; a saved state without the "tab" key keeps it at
		// -1.
		int defaultTab = -1;
		if (savedInstanceState != null) {
			defaultTab = savedInstanceState.getInt("tab", defaultTab);
			if (defaultTab >= 0) {
				tabHost.setCurrentTab(defaultTab);
			}
		}

		// Without a saved tab, fall back to the last language chosen
		if (defaultTab == -1) {
			SharedPreferences preferences = preferences();
			String defaultTabTag = preferences.getString("lang", null);
			if (!TextUtils.isEmpty(defaultTabTag)) {
				tabHost.setCurrentTabByTag(defaultTabTag);
			}
		}

		// Registered after the initial tab is chosen, so restoring a tab does not overwrite the
		// stored language; later switches store the new tag with a synchronous commit.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				preferences().edit().putString("lang", tabId).commit();
			}
		});

		return tabHost;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so that a state save after the view is gone skips storing a tab.
		tabHost = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (tabHost != null) {
			outState.putInt("tab", tabHost.getCurrentTab());
		}
	}
}
