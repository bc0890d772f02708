package com.drasator.app.ads.exit;

/** 退出选项监听器 */
public interface ExitChoiceListener {

	/** 被监听的广告，选择了一个退出选项。
	 * @param ad 被监听的广告
	 * @param choice 用户选择
	 * <p><p>
	 * 若没有广告最终显示出来，则choice为{@link ExitChoice#Unknown}类型。<br/>
	 * 若某些情况下，选择是无法决定的，如：远程广告，在广告点击后，用户是退出了还是继续了，无法知道。
	 * 因此此种情况下，也是{@link ExitChoice#Unknown}。
	 */
	void onChoice(ExitAd ad, ExitChoice choice);

}
