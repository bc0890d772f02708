package com.c.a.resources;

/**
 * Empty placeholder class.
 */

public final class ResourceStub {
}
