package com.app.resources;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PickerIntents {
	
	/**
	 * Wraps the uri and its type.
	 * 
	 * @param data
	 * @return
	 */
	public static com.facebook.messenger.ShareToMessengerParams fromUri(Uri data, String type) {
		// Returns the object built by the library's builder from the uri and type.
		return com.facebook.messenger.ShareToMessengerParams.newBuilder(data, type).build();
	}

	public static com.facebook.messenger.ShareToMessengerParams fromIntent(Intent intent) {
		// A null intent yields null rather than a wrapped empty uri.
		return intent == null ? null : fromUri(intent.getData(), intent.getType());
	}

	public static Intent buildIntent(Uri uri, String mime) {
		Intent intent = new Intent();
		intent.setDataAndType(uri, mime);
		return intent;
	}

	/**
	 * Sets the pick action to the specified intent.
	 * 
	 * @see #isPickIntent(Activity)
	 * 
	 * @param intent
	 */
	public static void setPickAction(Intent intent) {
		intent.setAction(Intent.ACTION_PICK);
	}

	public static boolean isPickIntent(Activity ctx) {
		Intent i = ctx.getIntent();
		// Treats an activity with no intent as not picking.
		return i == null ? false : Intent.ACTION_PICK.equals(i.getAction());
	}
}
