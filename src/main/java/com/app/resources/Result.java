/*
 * Carries a result code and, through the private two-argument constructor only, a message flagged
 * by hasMessage.
 */
package com.app.resources;

class Result {
	boolean hasMessage = false;
	int code;
	String message;
	Result(int code) {
		this.code = code;
		this.message = null;
	}
	private Result(int code, String message) {
		this.hasMessage = true;
		this.code = code;
		this.message = message;
	}
}
