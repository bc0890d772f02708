/*
 * Static holder whose handler is a DefaultLoginHandler created when the class loads.
 */
package com.c.a.login;

public class HandlerHolder {
	private static LoginHandler handler = new DefaultLoginHandler();
	
	public static LoginHandler getHandler() {
		return handler;
	}
	
}
