package com.c.ads.loader;

/**
 * 広告を取得するための{@link AdRequest}を作成する。<br/>
 * 
 *
 */
public interface AdLoader {
	/**
	 * 広告の取得リクエストを作成し、非同期での取得を開始する。
	 * 
	 * @return 広告の非同期取得の為のキーとなる{@link AdRequest}。
	 */
	AdRequest startLoad(AdListener listener);

	/**
	 * 処理のキャンセルを試みる。
	 * 
	 * @param request キャンセルを試みるリクエスト。
	 * @return リクエストのキャンセルに成功した場合は真。
	 */
	boolean cancel(AdRequest request);
}
