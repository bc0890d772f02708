/*
 * Fixed layout resource ids for the container, login, share settings list, settings cell and web
 * view screens.
 */
package com.c.a.res;

public final class LayoutRes {
    public static final int pelteto_fragment_container = 0x7f030036;
    public static final int pelteto_login = 0x7f030037;
    public static final int pelteto_share_settings = 0x7f030038;
    public static final int pelteto_share_settings_cell = 0x7f030039;
    public static final int pelteto_webview = 0x7f03003a;
}
