package com.c.app.web;

import android.webkit.WebView;

/**
 * WebViewでのURLオーバーライドをハンドルするインターフェイス。
<br />
 *
 */
public interface UrlHandler {
	/**
	 * WebViewにロードされようとしているURLを受け取り、このイベントを処理するかどうかを判断する。
	 * @param view URLをオーバーライドするWebView。
	 * @param url 対象のURL。
	 * @return 当該URLをこのハンドラが処理できるなら真。
	 */
	boolean shouldOverride(WebView view, String url, UrlTarget target);

	/**
	 * WebViewにロードされようとしているURLを受け取り、処理する。
	 * @param view URLをオーバーライドするWebView。
	 * @param url 対象のURL。
	 */
	void openExternal(WebView view, String url, UrlTarget target);
}
