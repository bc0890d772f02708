// Stand-in for the Messenger SDK's share calls: shareToMessenger(activity, code, content) sends the
// media to Messenger, finishShareToMessenger(activity, content) returns it to Messenger as the result of a reply flow.
package com.facebook.messenger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class MessengerUtils {
	private static final String MESSENGER_PACKAGE = "com.facebook.orca";

	public static void shareToMessenger(Activity activity, int requestCode, ShareToMessengerParams content) {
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

	public static void finishShareToMessenger(Activity activity, ShareToMessengerParams content) {
		Intent result = new Intent();
		result.setDataAndType(content.uri, content.mimeType);
		result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
