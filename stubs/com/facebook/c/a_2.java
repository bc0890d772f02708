// Stand-in for the Messenger SDK's share calls (obfuscated as a_2): a(activity, code, content) sends the
// media to Messenger, a(activity, content) returns it to Messenger as the result of a reply flow.
package com.facebook.c;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class a_2 {
	private static final String MESSENGER_PACKAGE = "com.facebook.orca";

	public static void a(Activity activity, int requestCode, b_2 content) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(MESSENGER_PACKAGE);
		intent.setType(content.mimeType);
		intent.putExtra(Intent.EXTRA_STREAM, content.uri);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			activity.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			// Without Messenger, open its store page instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MESSENGER_PACKAGE)));
		}
	}

	public static void a(Activity activity, b_2 content) {
		Intent result = new Intent();
		result.setDataAndType(content.uri, content.mimeType);
		result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
