// Stand-in for the Messenger SDK's share content (obfuscated as b_2): the uri and mime type of the
// media; a(uri, mime) starts a builder whose e() builds it.
package com.facebook.c;

import android.net.Uri;

public class b_2 {
	public final Uri uri;
	public final String mimeType;

	b_2(Uri uri, String mimeType) {
		this.uri = uri;
		this.mimeType = mimeType;
	}

	public static Builder a(Uri uri, String mimeType) {
		return new Builder(uri, mimeType);
	}

	public static class Builder {
		private final Uri uri;
		private final String mimeType;

		Builder(Uri uri, String mimeType) {
			this.uri = uri;
			this.mimeType = mimeType;
		}

		public b_2 e() {
			return new b_2(uri, mimeType);
		}
	}
}
