// Stand-in for the Facebook SDK's app-events logger (obfuscated as a_2): a(ctx) marks the app active,
// b(ctx) inactive; it only keeps the active time in memory, nothing is sent.
package com.facebook.a;

import android.content.Context;
import android.os.SystemClock;

public class a_2 {
	private static long activatedAt = -1;
	private static long activeMillis;

	public static synchronized void a(Context context) {
		if (activatedAt < 0) {
			activatedAt = SystemClock.elapsedRealtime();
		}
	}

	public static synchronized void b(Context context) {
		if (activatedAt >= 0) {
			activeMillis += SystemClock.elapsedRealtime() - activatedAt;
			activatedAt = -1;
		}
	}
}
