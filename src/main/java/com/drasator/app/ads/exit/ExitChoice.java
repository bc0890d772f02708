/*
 * The outcomes that an exit ad reports to its choice listener.
 */
package com.drasator.app.ads.exit;

/** 退出选项 */
public enum ExitChoice {
	Unknown,
	Exit,
	Cancel,
}
