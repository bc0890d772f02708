/*
 * Uploads a ShareImage and reports the outcome to a ResultListener.
 */
package com.c.a.m.auth.core;

public interface Uploader {
	void upload(ShareImage image, ResultListener callback);
}
