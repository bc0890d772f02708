package com.c.app.ads;

/** 广告源
 */
public interface AdSource {
	/** 加载广告。 */
	void load(AdFlowCallback callback);

	/** 尝试显示广告。
	 *  如果显示过了，则返回true。
	 *  如果没显示，则返回false。
	 */
	boolean tryShow();

	/** 是否是一个无用的对象。 */
	boolean isEmpty();

	/** 是否已加载且未过期。 */
	boolean isValid();
}
