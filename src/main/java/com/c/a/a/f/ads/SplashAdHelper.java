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

	private SplashAdHelper() {
	}

	/**
	 * Starts the boot check with config (defaults when null) and runs then on the main thread when
	 * it answers. When the check does not start, then runs at once and false is returned.
	 */
	public static boolean showAdThen(Activity activity, BootConfig config, final Runnable then) {
		final Handler handler = new Handler(Looper.getMainLooper());
		BootChecker checker = new BootChecker(activity);
		checker.setCallback(new BootCallback() {
			@Override
			public void onResult(boolean isAccessRestricted) {
				Log.d(TAG, "boot check: restricted=" + isAccessRestricted);
				handler.post(then);
			}
		});

		boolean started = checker.check(config != null ? config : new BootConfig());
		if (!started) {
			then.run();
		}
		return started;
	}
}
