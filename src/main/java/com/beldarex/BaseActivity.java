/*
 * Base activity that forwards every lifecycle callback it overrides to the LifecycleDispatcher
 * singleton and pairs onResume and onPause with the AppEventsLogger activate and deactivate calls.
 * It also routes back navigation through the fragment back stack. Subclasses show screens with
 * presentFragment, which replaces what a container holds. Entries pushed with addToStack are what
 * back() pops before it falls through to finishing the activity.
 */
package com.beldarex;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.sdk.app.lifecycle.LifecycleDispatcher;
import com.app.resources.ViewIds;

public class BaseActivity extends SherlockFragmentActivity {

	/**
	 * Pops only the top back-stack entry when one exists, so screens added with addToStack are
	 * undone one at a time; with an empty stack the activity finishes. popBackStack is
	 * asynchronous, so the entry count drops only once the manager runs it.
	 */
	public void back() {
		FragmentManager fm = getSupportFragmentManager();
		if (fm.getBackStackEntryCount() > 0) {
			fm.popBackStack();
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// The hardware back key and any direct caller of back() follow the same rule.
		back();
	}
	
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LifecycleDispatcher.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // onPreCreate runs before super.onCreate, so the dispatcher sees the activity before the
        // framework restores fragments from savedInstanceState; every other callback here notifies
        // it only after super returns.
        LifecycleDispatcher.getInstance().onPreCreate(this);
        super.onCreate(savedInstanceState);
        LifecycleDispatcher.getInstance().onCreate(this, savedInstanceState);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        LifecycleDispatcher.getInstance().onPostCreate(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LifecycleDispatcher.getInstance().onDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LifecycleDispatcher.getInstance().onPause(this);
        // Mirrors activateApp in onResume, so each foreground stretch gets one activate and one
        // deactivate call.
        com.facebook.appevents.AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleDispatcher.getInstance().onResume(this);
        com.facebook.appevents.AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        LifecycleDispatcher.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleDispatcher.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleDispatcher.getInstance().onStop(this);
    }

	/**
	 * Replaces whatever fragment sits in containerId. With addToStack the transaction is recorded
	 * under a null name, which back() can then reverse; without it the replaced fragment cannot be
	 * returned to. commit() only schedules the change, and it throws IllegalStateException if
	 * called after the activity state has been saved.
	 */
	protected void presentFragment(int containerId, Fragment fragment,
			boolean addToStack) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction tx = manager.beginTransaction();
		tx.replace(containerId, fragment);
		if (addToStack) {
			tx.addToBackStack(null);
		}

		tx.commit();
	}

	/**
	 * Shorthand that always pushes onto the back stack.
	 */
	protected void presentFragment(Fragment fragment) {
		presentFragment(fragment, true);
	}

	/**
	 * Targets ViewIds.fragmentContainer, so the activity's layout needs a view with that id for
	 * the replace to find a container.
	 */
	protected void presentFragment(Fragment fragment, boolean addToStack) {
		presentFragment(ViewIds.fragmentContainer, fragment, addToStack);
	}
}
