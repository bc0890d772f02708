// Stand-in for the Facebook SDK's app-events logger: activateApp(ctx) marks the app active,
// deactivateApp(ctx) inactive; it only keeps the active time in memory, nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.SystemClock;

public class AppEventsLogger {
	private static long activatedAt = -1;
	private static long activeMillis;

	public static synchronized void activateApp(Context context) {
		if (activatedAt < 0) {
			activatedAt = SystemClock.elapsedRealtime();
		}
	}

	public static synchronized void deactivateApp(Context context) {
		if (activatedAt >= 0) {
			activeMillis += SystemClock.elapsedRealtime() - activatedAt;
			activatedAt = -1;
		}
	}
}
