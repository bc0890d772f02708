/*
 * AdError that carries a text message and, optionally, the exception behind it. getMessage exposes
 * only the message.
 */
package com.c.ads.loader;

/**
 * 広告の取得の非同期処理の中で発生した例外を表す。<br/>
 * 
 *
 */
final class ExceptionError implements AdError {
	private String message;
	private Exception cause;

	@SuppressWarnings("unused")
	private ExceptionError() { }

	ExceptionError(String message) {
		this(message, null);
	}

	ExceptionError(Exception cause) {
		// Takes the exception's own message, which may be null.
		this(cause.getMessage(), cause);
	}

	ExceptionError(String message, Exception cause) {
		this.message = message;
		this.cause = cause;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getMessage() {
		return this.message;
	}

}
