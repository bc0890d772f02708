package com.drasator.app.ads.exit;

/** 如果显示了广告，则等待用户选择退出还是继续。<br/>
 * 如果没有显示广告，则显示自定义提示框。
 */
public interface ExitCallback {
	/** 反馈：选择退出 */
	void onExit();

	/** 反馈：选择留下 */
	void onStay();
}
