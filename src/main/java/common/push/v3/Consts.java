/*
 * Holds shared string and number constants for the push code: intent actions, the preference file
 * name and keys, intent extra keys, message keys, resource names, and push style and timeout
 * values. PushNotification reads and writes preferences with PREF_NAME and its keys, and it starts
 * registration with ACTION_REGISTER and EXTRA_KEY_SENDER_ID. Keeping these values in one class
 * lets senders and receivers of an intent or preference agree on the same literal.
 */
package common.push.v3;

public class Consts {
	public static final String PUSH_URI = "common.push://invoke";

	/**
	 * Intent action strings, all under the common.push.v3.action prefix.
	 * PushNotification.initialize sends ACTION_REGISTER to PushApiIntentService.
	 */
	public static final String ACTION_REGISTER = "common.push.v3.action.REGISTER";
	public static final String ACTION_REGISTER2 = "common.push.v3.action.REGISTER2";
	public static final String ACTION_BROADCAST_REGISTERED = "common.push.v3.action.BROADCAST_REGISTERED";
	public static final String ACTION_BROADCAST_UNREGISTERED = "common.push.v3.action.BROADCAST_UNREGISTERED";
	public static final String ACTION_BROADCAST_REGISTER_ERROR = "common.push.v3.action.BROADCAST_REGISTER_ERROR";
	public static final String ACTION_BROADCAST_RECEIVE = "common.push.v3.action.BROADCAST_RECEIVE";
	public static final String ACTION_BLOCK = "common.push.v3.action.BLOCK";
	
	/**
	 * PushNotification.getPreferences opens this file with MODE_PRIVATE. Changing the name or a
	 * key here makes values saved under the old string unreadable.
	 */
	public static final String PREF_NAME = "common.push.preferences";
	public static final String PREF_KEY_SMS_PACKAGE_NAME = "smsPackageName";
	public static final String PREF_KEY_SMS_CLASS_NAME = "smsClassName";
	public static final String PREF_KEY_SMS_PLUS = "smsPlus";
	public static final String PREF_KEY_REFERRER = "referrer";
	public static final String PREF_KEY_API_PREFIX = "apiPrefix";
	public static final String PREF_KEY_PUSH_STYLE = "pushStyle";
	public static final String PREF_KEY_SENDER_ID = "senderId";
	public static final String PREF_KEY_PUSH_API_TOKEN = "pushApiToken";
	public static final String PREF_KEY_REGISTRATION_ID = "registrationId";
	public static final String PREF_KEY_TIMEOUT = "timeout";
	public static final String PREF_KEY_PUSH_GATEWAY_REGISTRATION_DATE = "pushGatewayRegistrationDate";
	
	/**
	 * Extra keys for intents. EXTRA_KEY_SENDER_ID carries the sender id that
	 * PushNotification.initialize passes to the service.
	 */
	public static final String EXTRA_KEY_ERROR_ID = "errorId";
	public static final String EXTRA_KEY_NEW_PUSH_API_TOKEN = "newPushApiToken";
	public static final String EXTRA_KEY_PUSH_API_TOKEN = "pushApiToken";
	public static final String EXTRA_KEY_PUSH_MESSAGE = "pushMessage";
	public static final String EXTRA_KEY_REGISTRATION_ID = "registrationId";
	public static final String EXTRA_KEY_SENDER_ID = "senderId";
	
	/**
	 * Message keys under the MSG_KEY prefix. Each of ok, cancel, title, body and ticker has a
	 * matching Template key and TemplateArgs key, for example MSG_KEY_TITLE_TEMPLATE and
	 * MSG_KEY_TITLE_TEMPLATE_ARGS.
	 */
	public static final String MSG_KEY_OK = "ok";
	public static final String MSG_KEY_CANCEL = "cancel";
	public static final String MSG_KEY_LINK_URL = "link_url";
	public static final String MSG_KEY_MESSAGE_ID = "message_id";
	public static final String MSG_KEY_TITLE = "title";
	public static final String MSG_KEY_BODY = "body";
	public static final String MSG_KEY_TICKER = "ticker";
	public static final String MSG_KEY_ICON_DATA = "icon_data";
	public static final String MSG_KEY_AUDIO_DATA = "audio_data";
	public static final String MSG_KEY_OK_TEMPLATE = "okTemplate";
	public static final String MSG_KEY_CANCEL_TEMPLATE = "cancelTemplate";
	public static final String MSG_KEY_TITLE_TEMPLATE = "titleTemplate";
	public static final String MSG_KEY_BODY_TEMPLATE = "bodyTemplate";
	public static final String MSG_KEY_TICKER_TEMPLATE = "tickerTemplate";
	public static final String MSG_KEY_OK_TEMPLATE_ARGS = "okTemplateArgs";
	public static final String MSG_KEY_CANCEL_TEMPLATE_ARGS = "cancelTemplateArgs";
	public static final String MSG_KEY_TITLE_TEMPLATE_ARGS = "titleTemplateArgs";
	public static final String MSG_KEY_BODY_TEMPLATE_ARGS = "bodyTemplateArgs";
	public static final String MSG_KEY_TICKER_TEMPLATE_ARGS = "tickerTemplateArgs";
	public static final String MSG_KEY_VIBRATE_PATTERN = "vibrate_pattern";
	public static final String MSG_KEY_VIBRATE_REPEAT = "vibrate_repeat";
	public static final String MSG_KEY_DISPLAY_TYPE = "display_type";
	public static final String MSG_KEY_ICON_TYPE = "icon_type";
	public static final String MSG_KEY_PLAY_SOUND = "play_sound";
	public static final String MSG_KEY_VIBRATE = "vibrate";
	public static final String MSG_KEY_DISPLAY_APP_NAME_FLAG = "display_app_name_flag";
	public static final String MSG_KEY_SHOW_BLOCK_BUTTON = "show_block_button";
	
	/**
	 * Each value is the name of a field in common.push.R. For example, RES_STRING_PUSH_DIALOG_OK
	 * equals R.string.push_dialog_ok and RES_LAYOUT_ACTIVITY_PUSH_DIALOG equals
	 * R.layout.activity_push_dialog. Renaming a resource means changing the matching string here
	 * too.
	 */
	public static final String RES_LAYOUT_ACTIVITY_PUSH_DIALOG = "activity_push_dialog";
	public static final String RES_STRING_PUSH__API_PREFIX = "push__api_prefix";
	public static final String RES_STRING_PUSH_MESSAGE_RECEIVED = "push_message_received";
	public static final String RES_STRING_PUSH_DIALOG_OK = "push_dialog_ok";
	public static final String RES_STRING_PUSH_DIALOG_CANCEL = "push_dialog_cancel";
	public static final String RES_STRING_PUSH_DIALOG_BLOCK = "push_dialog_block";
	public static final String RES_DEFAULT_TITLE = "ane_push_default_title";
	public static final String RES_DEFAULT_TICKER = "ane_push_default_ticker";
	public static final String RES_DEFAULT_BODY = "ane_push_default_body";
	public static final String RES_DEFAULT_OK = "ane_push_default_ok";
	public static final String RES_DEFAULT_CANCEL = "ane_push_default_cancel";
	
	public static final boolean DEBUG = true;
	
	/**
	 * Stored under PREF_KEY_PUSH_STYLE. PushNotification.getPushStyle falls back to
	 * PUSH_STYLE_DIALOG when nothing is saved.
	 */
	public static final int PUSH_STYLE_DIALOG = 1;
	public static final int PUSH_STYLE_INVOKE = 2;
	
	/**
	 * Evaluates to 10000 milliseconds, which is ten seconds.
	 */
	public static final int TIMEOUT_MS = 10 * 1000;
	
}
