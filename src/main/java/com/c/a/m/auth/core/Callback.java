/*
 * Callback for a single asynchronous result, such as an auth URI or a check outcome.
 */
package com.c.a.m.auth.core;

public interface Callback<T> {
	public void onResult(T result);
}
