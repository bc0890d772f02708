package com.drasator.app.ads.exit;

public interface ExitAdSupplier {

	/** 获取一个退出广告。<br/>
	 * 什么时候获取？这取决于内部实现。<br/>
	 * 什么时候显示？这不由协议约定。
	 */
	ExitAd getAd();
}
