/*
 * Callbacks that report whether an exit ad's load succeeded or failed.
 */
package com.drasator.app.ads.exit;

public interface ExitAdListener {

	/** 获取到广告 */
	void onAdReceived(ExitAd ad);

	/** 广告获取失败 */
	void onAdFailed(ExitAd ad);

}
