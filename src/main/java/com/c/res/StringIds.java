/*
 * Holds int constants keyed by name and grouped by prefix, for other code to read by field. Most
 * fields are initialized in their declarations and are therefore compile-time constants. The Java
 * compiler copies those into every class that reads them, so a changed value needs those readers
 * recompiled. The seven fields without initializers are blank finals that the static block assigns
 * once when the class initializes. They are not compile-time constants, so readers fetch them at
 * run time, and they cannot appear as switch case labels.
 */
package com.c.res;

public final class StringIds {
	/**
	 * Blank final with no initializer: the static block must assign it exactly once, or the class
	 * will not compile.
	 */
	public static final int appeval_eval;
	public static final int appeval_later;
	public static final int appeval_message;
	public static final int appeval_never;
	public static final int exitad_button_cancel;
	public static final int exitad_button_exit;
	public static final int exitad_confirm_message;
	/**
	 * From here on, each field is initialized in place and is a compile-time constant. This
	 * group's values run consecutively, one apart, in declaration order.
	 */
	public static final int common_google_play_services_install_title = 2131165184;
	public static final int common_google_play_services_install_text_phone = 2131165185;
	public static final int common_google_play_services_install_text_tablet = 2131165186;
	public static final int common_google_play_services_install_button = 2131165187;
	public static final int common_google_play_services_enable_title = 2131165188;
	public static final int common_google_play_services_enable_text = 2131165189;
	public static final int common_google_play_services_enable_button = 2131165190;
	public static final int common_google_play_services_update_title = 2131165191;
	public static final int common_google_play_services_update_text = 2131165192;
	public static final int common_google_play_services_network_error_title = 2131165193;
	public static final int common_google_play_services_network_error_text = 2131165194;
	public static final int common_google_play_services_invalid_account_title = 2131165195;
	public static final int common_google_play_services_invalid_account_text = 2131165196;
	public static final int common_google_play_services_unknown_issue = 2131165197;
	public static final int common_google_play_services_unsupported_title = 2131165198;
	public static final int common_google_play_services_unsupported_text = 2131165199;
	public static final int common_google_play_services_unsupported_date_text = 2131165200;
	public static final int common_google_play_services_update_button = 2131165201;
	public static final int common_signin_button_text = 2131165202;
	public static final int common_signin_button_text_long = 2131165203;
	public static final int auth_client_using_bad_version_title = 2131165204;
	public static final int auth_client_needs_enabling_title = 2131165205;
	public static final int auth_client_needs_installation_title = 2131165206;
	public static final int auth_client_needs_update_title = 2131165207;
	public static final int auth_client_play_services_err_notification_msg = 2131165208;
	public static final int auth_client_requested_by_msg = 2131165209;
	public static final int location_client_powered_by_google = 2131165210;

	/**
	 * Declaration order is not numeric order here: UpdateChecker_checking, declared second, holds
	 * the lowest value of the group.
	 */
	public static final int UpdateChecker_available = 2131165285;
	public static final int UpdateChecker_checking = 2131165284;
	public static final int UpdateChecker_not_available = 2131165286;
	public static final int UpdateChecker_error = 2131165287;
	public static final int UpdateChecker_button_ok = 2131165288;
	public static final int UpdateChecker_button_update = 2131165289;
	public static final int UpdateChecker_button_detail = 2131165290;
	public static final int UpdateChecker_button_later = 2131165291;

	/**
	 * No two fields in the class share a value, though the groups do not appear in numeric order;
	 * this pair sits just below the UpdateChecker group.
	 */
	public static final int PullNotification_ok = 2131165282;
	public static final int PullNotification_cancel = 2131165283;
	
	public static final int UpdateCheckerEx_ok = 2131165309;
	public static final int UpdateCheckerEx_cancel = 2131165310;
	public static final int UpdateCheckerEx_downloading_dialog_title = 2131165311;
	public static final int UpdateCheckerEx_preparing = 2131165312;
	public static final int UpdateCheckerEx_update_error = 2131165313;
	public static final int UpdateCheckerEx_progress_determinate = 2131165314;
	public static final int UpdateCheckerEx_progress_indeterminate = 2131165315;
	
	public static final int push__api_prefix = 2131165292;
	public static final int push_message_received = 2131165293;
	public static final int push_dialog_ok = 2131165294;
	public static final int push_dialog_cancel = 2131165295;
	public static final int push_dialog_block = 2131165296;

	public static final int ane_push_default_title = 2131165297;
	public static final int ane_push_default_ticker = 2131165298;
	public static final int ane_push_default_body = 2131165299;
	public static final int ane_push_default_ok = 2131165300;
	public static final int ane_push_default_cancel = 2131165301;

	static {
		// Runs once at class initialization, before other code can read these seven fields.
		// appeval_never gets a value between those of appeval_eval and appeval_later.
		appeval_eval = 2131165302;
		appeval_later = 2131165304;
		appeval_message = 2131165305;
		appeval_never = 2131165303;
		exitad_button_cancel = 2131165308;
		exitad_button_exit = 2131165307;
		exitad_confirm_message = 2131165306;
	}

}
