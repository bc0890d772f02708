/*
 * Base fragment whose helper swaps nested fragments through getChildFragmentManager, so its
 * transactions stay inside this fragment rather than the activity.
 */
package com.beldarex;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.SherlockFragment;

public class ChildFragment extends SherlockFragment {
	protected void replaceChildFragment(int containerId, Fragment fragment,
			boolean addToStack) {
		FragmentManager manager = getChildFragmentManager();
		FragmentTransaction tx = manager.beginTransaction();
		tx.replace(containerId, fragment);
		// This pushes onto the child back stack; BaseActivity.back() pops only the activity's own
		// stack.
		if (addToStack) {
			tx.addToBackStack(null);
		}

		tx.commit();
	}
}
