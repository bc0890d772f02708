package com.c.ads.loader;

/**
 * 広告リクエストに対するパラメーターを表す。<br/>
 * 
 * 広告リクエストは、下記の情報をパラメーターに加えることができる。<br/>
 * <br/>
 * 
 * * 広告リクエストを行うパッケージのID<br/>
 * * 広告リクエストを行うアプリケーションのクライアントID<br/>
 * * 広告をロケールごとにカスタマイズするためのロケール文字列<br/>
 * * 広告をプラットフォームごとにカスタマイズするためのプラットフォーム文字列<br/>
 * 
 *
 */
public class RequestParams {
	/**
	 * 広告のリクエスト時に指定されたパッケージ名。<br/>
	 * 
	 * 指定されない場合は、アプリケーションのパッケージ名が使われる。<br/>
	 */
	public String packageId;

	/**
	 * 広告のリクエストを発行するアプリケーション固有のID。<br/>
	 */
	public String clientId;

	/**
	 * 広告のリクエスト時に指定されたロケール文字列。<br/>
	 * 
	 * 指定されない場合は、端末のロケールが使われる。<br/>
	 */
	public String locale;

	/**
	 * 広告リクエストを発行するプラットフォーム文字列。<br/>
	 * 
	 * ここに何を指定するかは、広告ライブラリのユーザーに依存する。<br/>
	 * 指定されない場合は「android」が使われる。<br/>
	 */
	public String platform;

	/**
	 * パラメーターを指定しないインスタンスを作成する。<br/>
	 */
	public RequestParams() { }

	/**
	 * 複製(コピーコンストラクタ)。
	 * @param other 複製元。
	 */
	public RequestParams(RequestParams other) {
		packageId = other.packageId;
		clientId = other.clientId;
		locale = other.locale;
		platform = other.platform;
	}
}
