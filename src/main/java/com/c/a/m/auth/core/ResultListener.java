package com.c.a.m.auth.core;

/**
 * Receives the outcome of an asynchronous share operation, such as an upload.
 */
public interface ResultListener {
	void onComplete(ShareResult result);
}
