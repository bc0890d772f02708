/*
 * Adds the ad's type and its source to the flow host contract.
 */
package com.c.app.ads;

public interface AdConfig extends AdFlowHost{
	AdType getType();
	AdSource getAdSource();
}
