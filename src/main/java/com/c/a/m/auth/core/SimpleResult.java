/*
 * Immutable ShareResult with a status code and an optional exception; the factories give 1 for
 * success, -1 for failure with or without a cause, and -2 for cancellation.
 */
package com.c.a.m.auth.core;

public final class SimpleResult implements ShareResult {
	private Exception error;
	private int code;

	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_FAILED = -1;
	public static final int STATUS_CANCELLED = -2;

	/**
	 * Any int is accepted, not only the three constants.
	 */
	public SimpleResult(int code) {
		this(code, null);
	}

	public SimpleResult(int code, Exception e) {
		this.code = code;
		this.error = e;
	}

	public static ShareResult fromException(Exception e) {
		return new SimpleResult(STATUS_FAILED, e);
	}

	public static ShareResult success() {
		return new SimpleResult(STATUS_SUCCESS);
	}

	public static ShareResult cancelled() {
		return new SimpleResult(STATUS_CANCELLED);
	}

	public static ShareResult failure() {
		return new SimpleResult(STATUS_FAILED);
	}

	@Override
	public int getCode() {
		return code;
	}

}
