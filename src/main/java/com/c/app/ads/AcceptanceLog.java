/*
 * Stores an acceptance flag and an integer version in the "acclog" preferences file. getFlag reads
 * the flag back and returns false until save has run.
 */
package com.c.app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AcceptanceLog
{
	private Context context;

	private AcceptanceLog() {}

	public AcceptanceLog(Context context)
	{
		this.context = context;
	}

	private SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE.
		return context.getSharedPreferences("acclog", 0);
	}

	public void save(boolean accepted, int version) {
		prefs().edit().putBoolean("flag", accepted)
			.putInt("version", version)
			.commit();
	}

	public boolean getFlag()
	{
		return prefs().getBoolean("flag", false);
	}

}
