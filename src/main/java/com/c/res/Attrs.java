/*
 * A final class with no members, so it holds no values of its own.
 */
package com.c.res;

public final class Attrs {
}
