package com.c.a.http;

/**
 * Thrown internally when the downloaded file grows beyond
 * a certain size.
 */
@SuppressWarnings("serial")
public class SizeLimitException extends RuntimeException {
}
