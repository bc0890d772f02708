package com.c.ads.loader;

/**
 * 広告の取得リクエストの状態に対しイベントを受け取る。<br/>
 * 
 *
 */
public interface AdListener {

	/**
	 * 広告の取得リクエストが正常に終了したことを通知する。<br/>
	 * 
	 * @param request 対象となったリクエスト。
	 * @param item 取得された広告データ。
	 */
	void onLoaded(AdRequest request, BannerItem item);

	/**
	 * 広告の取得リクエストにより何らかの例外が発生したことを通知する。<br/>
	 * 
	 * @param request 対象となったリクエスト。
	 * @param error 例外などエラーを通知するインスタンス。
	 */
	void onError(AdRequest request, AdError error);
}
