package com.c.ads.loader;

/**
 * 広告の取得の非同期処理の中で発生したエラーを表す。<br/>
 * 
 *
 */
public interface AdError {
	/**
	 * エラーが発生した旨の説明を取得する。<br/>
	 * 
	 * @return エラーの説明を行う{@link String}
	 */
	String getMessage();
}
