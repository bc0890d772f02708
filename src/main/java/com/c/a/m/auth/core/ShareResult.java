/*
 * Result of a share operation, reduced to an integer status code.
 */
package com.c.a.m.auth.core;

public interface ShareResult {
	int getCode();
}
