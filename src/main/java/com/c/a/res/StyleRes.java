/*
 * Holder for style resource ids; it declares no constants.
 */
package com.c.a.res;

public final class StyleRes {
}
