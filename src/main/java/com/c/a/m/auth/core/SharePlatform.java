/*
 * Contract for each share service: availability, authorization state, logout, a key and a display
 * name.
 */
package com.c.a.m.auth.core;

public interface SharePlatform {
	boolean isAvailable();
	boolean isAuthorized();
	void logout();
	
	String getKey();
	String getDisplayName();
}
