/*
 * Fixed view ids for the login screen, top bar, fragment container, web view and share settings
 * list. Views are looked up by these numbers, so each one must equal the id that the packaged
 * layouts assign.
 */
package com.c.a.res;

public final class IdRes {
	public static final int layout_login = 0x7f0c0083;
	public static final int progressBar = 0x7f0c0086;
	public static final int login_div = 0x7f0c0087;
	public static final int loginUserInput = 0x7f0c0088;
	public static final int loginPasswordInput = 0x7f0c008a;
	public static final int usernameEdit = 0x7f0c0089;
	public static final int passwordEdit = 0x7f0c008b;
	public static final int btnLogin = 0x7f0c008c;
	public static final int layoutTopBarTitle = 0x7f0c0085;
	public static final int btnBack = 0x7f0c0084;
	public static final int fragmentContainer = 0x7f0c005a;
	public static final int layout_webview = 0x7f0c0092;
	public static final int webview = 0x7f0c0094;
	public static final int webviewProgressBar = 0x7f0c0093;
	public static final int pelteto_listView = 0x7f0c008d;


	/**
	 * Views inside one share settings cell: the action button, the service name and the status
	 * label.
	 */
	public static final int pelteto_action_button = 0x7f0c0091;
	public static final int pelteto_service_name = 0x7f0c008f;
	public static final int pelteto_status = 0x7f0c0090;
	public static final int pelteto_share_settings_cell = 0x7f0c008e;
}
