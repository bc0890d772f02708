package com.c.a.a.f.ads;

/**
 * Launch tracking step run before the splash continues. No tracking SDK ships with the app, so
 * waiting completes at once with "skipped".
 */
public class AppLaunchGate {
	private OnCompleteListener listener;

	public AppLaunchGate(HomeIconConfig config) {
	}

	/**
	 * Returns true when a tracker has taken over the launch (the caller then finishes); false
	 * when the listener has already been told the step was skipped.
	 */
	public boolean waitFor(OnCompleteListener listener) {
		this.listener = listener;
		complete(false);
		return false;
	}

	/**
	 * Drops a pending wait; its listener is not called any more.
	 */
	public void cancel() {
		listener = null;
	}

	private void complete(boolean result) {
		OnCompleteListener l = listener;
		listener = null;
		if (l != null) {
			l.onComplete(result);
		}
	}
}
