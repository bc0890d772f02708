package com.drasator.app.ads.exit;

import android.app.Activity;

/** 退出广告 */
public interface ExitAd {
	/** 是否有就绪的缓存 */
	boolean isReady();
	/** 预备广告，结果通过listener回调。 */
	boolean show(Activity activity, ExitAdListener listener);

	/** 显示广告，等待用户选择：退出还是继续。 */
	boolean showWithChoice(Activity activity, ExitChoiceListener callback);

	/** 释放资源 */
	void release();
}
