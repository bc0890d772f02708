// Stand-in for the Pinterest PinIt SDK: hands the image to the Pinterest app, or opens its store page
// when the app is missing.
package com.pinterest.pinit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class PinIt {
	private static final String PINTEREST_PACKAGE = "com.pinterest";

	private Uri imageUri;

	// Sharing a stream to another app needs API 8 or later.
	public static boolean meetsRequirements() {
		return Build.VERSION.SDK_INT >= 8;
	}

	public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
	}

	public void doPinIt(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(PINTEREST_PACKAGE);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, imageUri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PINTEREST_PACKAGE));
			market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(market);
		}
	}
}
