package com.c.a.a.f.splash;

/**
 * Leaves the splash screen for the app's main activity.
 */
public interface MainActivityStarter {
	public void startMain();
}
