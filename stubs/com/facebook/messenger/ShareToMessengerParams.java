// Stand-in for the Messenger SDK's share content: the uri and mime type of the
// media; newBuilder(uri, mime) starts a builder whose build() builds it.
package com.facebook.messenger;

import android.net.Uri;

public class ShareToMessengerParams {
	public final Uri uri;
	public final String mimeType;

	ShareToMessengerParams(Uri uri, String mimeType) {
		this.uri = uri;
		this.mimeType = mimeType;
	}

	public static Builder newBuilder(Uri uri, String mimeType) {
		return new Builder(uri, mimeType);
	}

	public static class Builder {
		private final Uri uri;
		private final String mimeType;

		Builder(Uri uri, String mimeType) {
			this.uri = uri;
			this.mimeType = mimeType;
		}

		public ShareToMessengerParams build() {
			return new ShareToMessengerParams(uri, mimeType);
		}
	}
}
