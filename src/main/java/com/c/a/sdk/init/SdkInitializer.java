/*
 * Calls MMSDK.initialize at most once per process with the application context; the lock
 * serializes concurrent callers around the initialized flag.
 */
package com.c.a.sdk.init;

import android.content.Context;

import com.millennialmedia.android.MMSDK;

public class SdkInitializer
{
	private static boolean				initialized;
	private static byte[]				lock	= new byte[0];

	public static void initialize(final Context context)
	{
		synchronized (lock) {
			if (!initialized) {
				MMSDK.initialize(context.getApplicationContext());

				initialized = true;
			}
		}
	}
}
