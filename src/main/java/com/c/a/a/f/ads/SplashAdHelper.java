package com.c.a.a.f.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sdk.app.boot.BootCallback;
import com.sdk.app.boot.BootChecker;
import com.sdk.app.boot.BootConfig;

/**
 * Runs the boot check before the splash ad and then continues the splash on the main thread.
 */
public class SplashAdHelper {
	private static final String TAG = "SplashAdHelper";
	/**
	 * Longest wait for the boot check's answer before the splash goes on without it.
	 */
	private static final long BOOT_CHECK_WAIT = 3000;

	private SplashAdHelper() {
	}

	/**
	 * Starts the boot check with config (defaults when null) and runs then on the main thread when
	 * it answers, or after BOOT_CHECK_WAIT ms. When the check cannot start, then runs at once and
	 * false is returned; in every case then runs exactly once.
	 */
	public static boolean showAdThen(Activity activity, BootConfig config, final Runnable then) {
		final Handler handler = new Handler(Looper.getMainLooper());
		final Runnable once = new Runnable() {
			private boolean done;

			@Override
			public void run() {
				if (done) return;
				done = true;
				handler.removeCallbacks(this);
				then.run();
			}
		};

		BootChecker checker = new BootChecker(activity);
		checker.setCallback(new BootCallback() {
			@Override
			public void onResult(boolean isAccessRestricted) {
				Log.d(TAG, "boot check: restricted=" + isAccessRestricted);
				handler.post(once);
			}
		});

		boolean started;
		try {
			started = checker.check(config != null ? config : new BootConfig());
		} catch (RuntimeException e) {
			Log.w(TAG, "boot check not started", e);
			started = false;
		}
		if (started) {
			handler.postDelayed(once, BOOT_CHECK_WAIT);
		} else {
			once.run();
		}
		return started;
	}
}
