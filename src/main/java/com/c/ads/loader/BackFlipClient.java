/*
 * Chooses which ad endpoint an AdApiClient talks to, based on an API version that must be 0 or 1.
 * The one-argument constructor reads that version from the app's BackFlip_Version metadata. It
 * caches the version in a static field shared by all instances, so the first resolved value stays
 * until setVersion replaces it. createLoader copies only the non-null RequestParams fields into a
 * Bundle, so AdApiClient uses its own defaults for the rest.
 */
package com.c.ads.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import com.c.util.DeviceInfo;

/**
 * BackFlipによる広告を取得するクライアント。<br/>
 * 
 * 実際の広告の取得は、このクライアントによって作成された{@link AdLoader}を使う。
 * 
 *
 */
public class BackFlipClient {
	private Context context;
	private int version;

	// バージョン番号のキャッシングをする
	private static Integer cachedVersion = null;

	@SuppressWarnings("unused")
	private BackFlipClient() { }

	/**
	 * 指定したコンテキストに対応するバージョンの広告クライアントを作成する。
	 * @param context アプリケーションのコンテキストまたアクティビティのインスタンス。
	 */
	public BackFlipClient(Context context) {
		this(context, BackFlipClient.resolveVersion(context));
	}

	/**
	 * 指定したコンテキストに対応するバージョンの広告クライアントを作成する。
	 * @param context アプリケーションのコンテキストまたアクティビティのインスタンス。
	 * @param version BackFlip APIバージョン。
	 */
	public BackFlipClient(Context context, int version) {
		checkVersion(version);
		this.context = context;
		this.version = version;
	}

	/**
	 * 現在のアプリケーションに紐づいているバージョンのBackFlip APIバージョンを解決する。
	 * @param context アプリケーションのコンテキストまたはアクティビティのインスタンス。
	 * @return バージョン。
	 */
	public static int resolveVersion(Context context) {
		if(cachedVersion == null) {
			// Missing metadata, or an out-of-range value such as 2, resolves to 0. That 0 is
			// cached as well, so later calls never read the metadata again.
			cachedVersion = readMetadataVersion(DeviceInfo.getApplicationInfo(context));
		}
		return cachedVersion == null ? 0 : cachedVersion;
	}

	public static int readMetadataVersion(ApplicationInfo info) {
		// メタデータが無い場合はバージョン0とする
		if(info == null || info.metaData == null) {
			return 0;
		}

		int version = info.metaData.getInt("BackFlip_Version", 0);

		try {
			checkVersion(version);
			return version;
		}
		catch(IllegalArgumentException ex) {
			return 0;
		}
	}

	private static void checkVersion(int version) {
		if(0 > version || version > 1) {
			throw new IllegalArgumentException("version must be 0 or 1.");
		}
	}

	private AdLoader createLoader(int version, String clientId, Bundle extras) {
		checkVersion(version);
		// Version 0 maps to INDEX_URI and 1 to FETCH_URI; checkVersion has already rejected any
		// other value.
		switch(version) {
		case 0: {
			return new AdApiClient(this.context, clientId, extras, AdApiClient.INDEX_URI);
		}
		case 1: {
			return new AdApiClient(this.context, clientId, extras, AdApiClient.FETCH_URI);
		}
		default: {
			assert false;
			return null;
		}
		}
	}

	/**
	 * 広告リクエストで使用するバージョン番号の解決結果をキャッシュする。
	 * @param value バージョン番号。
	 */
	public static void setVersion(int value) {
		checkVersion(value);
		cachedVersion = value;
	}

	private Bundle toBundle(RequestParams params) {
		Bundle b = new Bundle();
		if(params.packageId != null) {
			b.putString("pkgid", params.packageId);
		}
		if(params.locale != null) {
			b.putString("locale", params.locale);
		}
		if(params.platform != null) {
			b.putString("platform", params.platform);
		}
		return b;
	}

	/**
	 * Uses the given Uri directly and ignores the resolved version.
	 */
	public AdLoader createLoader(Uri uri, RequestParams params) {
		Bundle extras = toBundle(params);
		return new AdApiClient(this.context, params.clientId, extras, uri);
	}

	/**
	 * 広告を取得するためのクライアントを作成する。
	 * @param params 広告の取得に指定するパラメーター。
	 * @return 広告を取得する{@link AdLoader}。
	 */
	public AdLoader createLoader(RequestParams params) {
		return this.createLoader(
				this.version, 
				params.clientId, 
				this.toBundle(params));
	}

}
