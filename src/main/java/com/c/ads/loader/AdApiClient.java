/*
 * Builds one request Uri per instance, carrying clientid, pkgid, locale and platform query
 * parameters, then hands out AdFetchTask background jobs that use it. A value in the extras Bundle
 * wins over its default: the app's package name, the locale from DeviceInfo, or the literal
 * android. startLoad starts a task and returns it as the handle. cancel casts that handle back, so
 * it accepts only requests this class created.
 */
package com.c.ads.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.c.util.DeviceInfo;

import java.util.Random;

public final class AdApiClient implements AdLoader {
	Context context;
	Uri requestUri;
	Random random;

	public static final Uri INDEX_URI = Uri.parse("http://ads.example/index.php");
	public static final Uri FETCH_URI = Uri.parse("http://ads.example/bfad/v1/get");

	/**
	 * @deprecated Legacy URI Constant. use {@link #INDEX_URI}
	 */
	@Deprecated
	public static final Uri LEGACY_URI = AdApiClient.INDEX_URI;


	@SuppressWarnings("unused")
	private AdApiClient() { }

	public AdApiClient(Context context, String clientId, Bundle extras, Uri uri) {
		// Must be set before buildRequestUri runs, because the pkgid default reads the package
		// name from this context.
		this.context = context;
		this.requestUri = this.buildRequestUri(uri, clientId, extras);
		// Shared by every task from this client to pick one ad from the returned list.
		this.random = new Random();
	}

	private Uri buildRequestUri(Uri uri, String clientId, Bundle extras) {
		Uri.Builder builder = uri.buildUpon();
		builder.appendQueryParameter("clientid", clientId);

		if(extras.containsKey("pkgid")) {
			builder.appendQueryParameter("pkgid", extras.getString("pkgid"));
		}
		else {
			builder.appendQueryParameter("pkgid", readPackageName(this.context));
		}

		if(extras.containsKey("locale")) {
			builder.appendQueryParameter("locale", extras.getString("locale"));
		}
		else {
			builder.appendQueryParameter("locale", getLocale());
		}

		if(extras.containsKey("platform")) {
			builder.appendQueryParameter("platform", extras.getString("platform"));
		}
		else {
			builder.appendQueryParameter("platform", "android");
		}

		return builder.build();
	}

	private static String getLocale() {
		return DeviceInfo.getLocale();
	}

	private static String readPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * 広告を取得する処理を開始する。<br/>
	 * 
	 * この時点ではまだ非同期処理を開始するだけであり、
	 * 広告の取得はバックグラウンドで行われる。<br/>
	 * 
	 * @return 広告読み込みの為のコントロールハンドル。
	 */
	@Override
	public AdRequest startLoad(AdListener listener) {
		AdFetchTask task = new AdFetchTask(this, listener);
		task.execute();
		return task;
	}

	@Override
	public boolean cancel(AdRequest request) {
		return ((AdFetchTask)request).cancel(true);
	}

}
