/*
 * Lists the three kinds of ad that a configuration can report.
 */
package com.c.app.ads;

public enum AdType {
	AppEvaluation,
	InterstitialAd,
	ApplicationCustom,
	;

}
