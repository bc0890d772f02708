package com.c.app.web;

/**
 * WebViewのURLオーバーライドをフィルタリングするための
フィルタのインターフェイス。
<br />
このフィルタ自身は、判定の対象になるURLがどのような構造を持っているかを意識する。<br />
 *
 */
public interface UrlFilter {
	/**
	 * WebViewから開かれようとしている外部リンクを受け取り、受け入れ可能かどうかを判断する。
	 * @param url WebViewから指定された外部リンク。
	 * @return 当該URLがこのフィルタで受け入れ可能なら真。
	 */
	boolean accepts(String url, UrlTarget target);
}
