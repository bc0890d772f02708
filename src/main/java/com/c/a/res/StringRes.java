/*
 * Fixed string resource ids for dialogs, buttons, titles, login messages and share settings. Each
 * value must equal the id of the packaged string, or the app shows the wrong text or fails to find
 * the resource.
 */
package com.c.a.res;

public final class StringRes {
    /**
     * The four strings of the dialog that clears login status: cancel, message, ok and title.
     */
    public static final int pelteto_clear_login_status_alert_dialog_cancel = 0x7f070047;
    public static final int pelteto_clear_login_status_alert_dialog_message = 0x7f070045;
    public static final int pelteto_clear_login_status_alert_dialog_ok = 0x7f070046;
    public static final int pelteto_clear_login_status_alert_dialog_title = 0x7f070044;
    public static final int pelteto_common_btn_back = 0x7f070049;
    public static final int pelteto_common_btn_login = 0x7f070048;
    public static final int pelteto_common_btn_setting = 0x7f07004a;
    public static final int pelteto_common_settings_authorize = 0x7f07004f;
    public static final int pelteto_common_settings_batch_setting = 0x7f070050;
    public static final int pelteto_common_title_confirm_settings = 0x7f07004c;
    public static final int pelteto_common_title_settings = 0x7f07004b;
    public static final int pelteto_common_title_share_pictures = 0x7f07004e;
    public static final int pelteto_common_title_targets = 0x7f07004d;
    /**
     * One string per share service, each named with a _code suffix.
     */
    public static final int pelteto_dropbox_code = 0x7f07003d;
    public static final int pelteto_evernote_code = 0x7f07003e;
    public static final int pelteto_facebook_code = 0x7f07003a;
    public static final int pelteto_flickr_code = 0x7f070040;
    public static final int pelteto_login_fail_msg = 0x7f070054;
    public static final int pelteto_login_have_require_item = 0x7f070043;
    public static final int pelteto_login_label_password = 0x7f070042;
    public static final int pelteto_login_label_username = 0x7f070041;
    public static final int pelteto_login_success_msg = 0x7f070053;
    public static final int pelteto_mixi_code = 0x7f07003b;
    public static final int pelteto_posterous_code = 0x7f07003c;
    public static final int pelteto_share_message = 0x7f070055;
    public static final int pelteto_share_settings_button_authorize = 0x7f070058;
    public static final int pelteto_share_settings_button_deauthorize = 0x7f070059;
    public static final int pelteto_share_settings_dialog_title = 0x7f07005a;
    /**
     * Authorized and unauthorized status labels for the share settings cells.
     */
    public static final int pelteto_share_settings_status_authorized = 0x7f070056;
    public static final int pelteto_share_settings_status_unauthorized = 0x7f070057;
    /**
     * Paired ng and ok strings for a target's login status.
     */
    public static final int pelteto_target_login_status_ng = 0x7f070051;
    public static final int pelteto_target_login_status_ok = 0x7f070052;
    public static final int pelteto_tumblr_code = 0x7f07003f;
    public static final int pelteto_twitter_code = 0x7f070039;
}
