// Stand-in for an outside launch SDK's hook, called as the top screen starts: it only counts the
// launches in its own preferences.
package com.extlib.launch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class LaunchHook {
	public static void start(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("launch_hook", Context.MODE_PRIVATE);
		prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1).apply();
	}
}
