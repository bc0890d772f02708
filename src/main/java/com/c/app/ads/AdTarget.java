/*
 * Holds the resource name and fallback text that the update and notification requests pass on.
 */
package com.c.app.ads;

public class AdTarget {
	String resourceName;
	String defaultText;
}
