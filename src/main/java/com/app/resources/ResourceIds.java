/*
 * Holds a flat table of public static final int constants, each set to a literal, with no methods
 * and no state that changes. Callers only read the fields. Because every field is a compile-time
 * constant, javac copies its literal into each class that reads it, so a changed value reaches
 * those classes only after they are recompiled. Values are grouped by name prefix, but neither the
 * groups nor the fields within them are in numeric order. This makes the numbers here the only
 * reliable guide to which value a name holds.
 */
package com.app.resources;

/**
 * Values run from 2131165184 (common_google_play_services_install_title) to 2131165421
 * (facebook_u), and no two fields share one. Only 2131165328 in that span is unused. Because
 * declaration order does not follow numeric order, a new field cannot take its value from the last
 * field's value plus one. Check the whole table for a clash.
 */
public final class ResourceIds {


  /**
   * The three image-source fields hold consecutive values, 2131165341 to 2131165343, directly
   * above button_start (2131165340), which is declared near the end of the class.
   */
  public static final int action_title_image_source = 2131165341;

  public static final int action_image_source_camera = 2131165342;

  public static final int action_image_source_gallery = 2131165343;


  /**
   * Cancel is capitalized and is separate from button_cancel, trim_button_cancel and the other
   * *_cancel fields. Java identifiers are case-sensitive, so a reference written as cancel will
   * not compile against this class.
   */
  public static final int Cancel = 2131165344;

  public static final int button_ok = 2131165345;

  /**
   * button_cancel (…347) is one above button_back (…346) though declared before it. Code that
   * sorts or compares these values sees numeric order, not the order written here.
   */
  public static final int button_cancel = 2131165347;

  public static final int button_back = 2131165346;

  public static final int button_post = 2131165348;

  public static final int button_discard = 2131165349;

  /**
   * button_home jumps from button_discard (…349) to …354. The values …350 to …353 belong to
   * text_confirm_discarding and the three label_saved fields.
   */
  public static final int button_home = 2131165354;

  public static final int button_another_one = 2131165355;

  public static final int button_save_share = 2131165356;

  /**
   * button_share (…365) is a different value from button_share_settings (…357), which is declared
   * near the end of the class.
   */
  public static final int button_share = 2131165365;

  public static final int button_done = 2131165377;

  public static final int button_save = 2131165385;

  public static final int button_settings = 2131165386;

  /**
   * button_redecorate (…388) is declared before button_decorate (…387) but holds the higher value.
   */
  public static final int button_redecorate = 2131165388;

  public static final int button_decorate = 2131165387;


  /**
   * label_saved, label_saved_social and label_saved_mail take …351, …352 and …353 in declaration
   * order.
   */
  public static final int label_saved = 2131165351;

  public static final int label_saved_social = 2131165352;

  public static final int label_saved_mail = 2131165353;

  public static final int title_save_share = 2131165378;

  /**
   * editor_text_confirm_discarding (…397) and text_confirm_discarding (…350), declared near the
   * end, are distinct values despite the shared suffix. Swapping one for the other selects a
   * different entry.
   */
  public static final int editor_text_confirm_discarding = 2131165397;


  public static final int overlay_action_images = 2131165380;

  public static final int overlay_action_stock_phrases = 2131165381;

  /**
   * overlay_action_title (…379) is the lowest of the overlay_action group though declared third.
   * Numerically the group runs title …379, images …380, stock_phrases …381, free_text …382, top
   * …383.
   */
  public static final int overlay_action_title = 2131165379;

  public static final int overlay_action_top = 2131165383;

  public static final int overlay_action_free_text = 2131165382;

  public static final int text_editor_button_done = 2131165415;

  public static final int editor_action_discard = 2131165398;

  public static final int action_save_gallery = 2131165399;

  public static final int action_save_email = 2131165400;

  public static final int action_save_twitter = 2131165402;

  public static final int action_save_line = 2131165403;

  /**
   * action_save_facebook (…401) is declared after twitter and line. Numerically it falls between
   * action_save_email (…400) and action_save_twitter (…402).
   */
  public static final int action_save_facebook = 2131165401;

  public static final int action_save_instagram = 2131165404;

  public static final int action_save_pinterest = 2131165405;

  public static final int action_save_messenger = 2131165406;


  /**
   * These share_settings_* names have their own values, distinct from the
   * pelteto_share_settings_* fields declared further down. Swapping one group for the other
   * selects different entries.
   */
  public static final int share_settings_status_authorized = 2131165407;

  public static final int share_settings_status_unauthorized = 2131165408;

  public static final int share_settings_button_authorize = 2131165409;

  public static final int share_settings_button_deauthorize = 2131165410;

  public static final int share_settings_dialog_title = 2131165411;


  /**
   * The phrasepicker fields take …412 to …414 in declaration order, directly above
   * text_editor_button_done (…415).
   */
  public static final int phrasepicker_tab_title_ja = 2131165412;

  public static final int phrasepicker_tab_title_en = 2131165413;

  public static final int phrasepicker_button_clear = 2131165414;


  /**
   * effects_prompt (…277) sits far below its neighbours here, between app_name (…276) and
   * imagepicker_trim_trim (…278).
   */
  public static final int effects_prompt = 2131165277;


  /**
   * The no_login_target fields (…370 to …373) are declared before the no_batch_setting fields
   * (…366 to …369) but hold higher values.
   */
  public static final int no_login_target_alert_dialog_title = 2131165370;

  public static final int no_login_target_alert_dialog_message = 2131165371;

  public static final int no_login_target_alert_dialog_ok = 2131165372;

  public static final int no_login_target_alert_dialog_cancel = 2131165373;


  public static final int no_batch_setting_alert_dialog_title = 2131165366;

  public static final int no_batch_setting_alert_dialog_message = 2131165367;

  public static final int no_batch_setting_alert_dialog_ok = 2131165368;

  public static final int no_batch_setting_alert_dialog_cancel = 2131165369;


  public static final int please_wait = 2131165364;

  /**
   * choose_application (…363) is a different value from
   * abs__activitychooserview_choose_application (…233). The two names are not interchangeable.
   */
  public static final int choose_application = 2131165363;


  public static final int placeholder_comment = 2131165358;

  public static final int bgmask_title = 2131165391;

  public static final int tonepicker_title = 2131165390;

  public static final int backgroundpicker_title = 2131165389;

  public static final int overlaypicker_title = 2131165392;

  public static final int editor_action_decorate_background = 2131165393;

  public static final int editor_action_decorate_background_area = 2131165394;

  public static final int editor_action_decorate_background_image = 2131165395;

  public static final int editor_action_decorate_tone = 2131165396;

  public static final int text_editor_description = 2131165416;

  public static final int text_editor_title = 2131165417;


  public static final int viral_twitter_text = 2131165418;

  public static final int viral_twitter_url = 2131165419;

  public static final int viral_twitter_hashtags = 2131165420;

  /**
   * facebook_u holds 2131165421, the highest value in the class.
   */
  public static final int facebook_u = 2131165421;


  public static final int PullNotification_ok = 2131165282;

  public static final int PullNotification_cancel = 2131165283;


  public static final int UpdateChecker_available = 2131165285;

  public static final int UpdateChecker_not_available = 2131165286;

  /**
   * UpdateChecker_checking (…284) is the lowest of its group though declared third. The group
   * spans …284 to …291.
   */
  public static final int UpdateChecker_checking = 2131165284;

  public static final int UpdateChecker_error = 2131165287;

  public static final int UpdateChecker_button_ok = 2131165288;

  public static final int UpdateChecker_button_update = 2131165289;

  public static final int UpdateChecker_button_detail = 2131165290;

  public static final int UpdateChecker_button_later = 2131165291;


  public static final int app_name = 2131165276;

  /**
   * hello (…275) is one below app_name (…276) though declared after it.
   */
  public static final int hello = 2131165275;

  public static final int imagepicker_trim_trim = 2131165278;

  public static final int imagepicker_trim_cancel = 2131165279;

  public static final int imagepicker_deprecated_camera_ok = 2131165280;

  public static final int imagepicker_deprecated_camera_retake = 2131165281;


  public static final int ane_push_default_title = 2131165297;

  /**
   * ane_push_default_body (…299) is one above ane_push_default_ticker (…298) though declared
   * before it.
   */
  public static final int ane_push_default_body = 2131165299;

  public static final int ane_push_default_ticker = 2131165298;

  public static final int ane_push_default_ok = 2131165300;

  public static final int ane_push_default_cancel = 2131165301;


  public static final int appeval_eval = 2131165302;

  public static final int appeval_never = 2131165303;

  public static final int appeval_later = 2131165304;

  public static final int appeval_message = 2131165305;

  /**
   * appeval_uri (…335) is set apart from the other appeval fields (…302 to …305), between
   * homeicon_app_id_mentos (…334) and facebook_app_id (…336).
   */
  public static final int appeval_uri = 2131165335;


  public static final int exitad_confirm_message = 2131165306;

  public static final int exitad_button_exit = 2131165307;

  public static final int exitad_button_cancel = 2131165308;


  /**
   * The UpdateCheckerEx fields (…309 to …315) are separate values from the UpdateChecker fields
   * (…284 to …291), even where a suffix such as ok or cancel matches.
   */
  public static final int UpdateCheckerEx_ok = 2131165309;

  public static final int UpdateCheckerEx_cancel = 2131165310;

  public static final int UpdateCheckerEx_downloading_dialog_title = 2131165311;

  public static final int UpdateCheckerEx_preparing = 2131165312;

  public static final int UpdateCheckerEx_update_error = 2131165313;

  public static final int UpdateCheckerEx_progress_determinate = 2131165314;

  public static final int UpdateCheckerEx_progress_indeterminate = 2131165315;


  /**
   * The admob_* and mopub_* fields use parallel suffixes but distinct values: admob …316 to …319,
   * mopub …324 to …327.
   */
  public static final int admob_mediation_id = 2131165316;

  public static final int admob_interstitial_unit_id_back = 2131165317;

  public static final int admob_interstitial_unit_id_midl = 2131165318;

  public static final int admob_interstitial_unit_id_exit = 2131165319;


  public static final int bead_sid_splash = 2131165320;

  /**
   * bead_sid_exit (…322) is one above bead_sid_optional (…321) though declared before it.
   */
  public static final int bead_sid_exit = 2131165322;

  public static final int bead_sid_optional = 2131165321;


  public static final int push_notification_sender_id = 2131165323;

  public static final int mopub_mediation_id = 2131165324;

  public static final int mopub_interstitial_unit_id_back = 2131165325;

  public static final int mopub_interstitial_unit_id_midl = 2131165326;

  public static final int mopub_interstitial_unit_id_exit = 2131165327;


  /**
   * mediator_web_code (…330) is above mediator_app_code (…329), and no field holds …328, the one
   * gap in the range.
   */
  public static final int mediator_web_code = 2131165330;

  public static final int mediator_app_code = 2131165329;

  public static final int mediator_host = 2131165331;

  public static final int mediator_more_apps_page_name = 2131165332;

  public static final int homeicon_app_id = 2131165333;

  public static final int homeicon_app_id_mentos = 2131165334;


  public static final int facebook_app_id = 2131165336;

  public static final int flurry_api_key = 2131165337;


  /**
   * The fields from here through the pelteto_* block sit in a lower numeric range than the app
   * fields above them. Keep each value exactly as assigned, even where the name looks like a
   * duplicate of an app field.
   */
  public static final int auth_client_using_bad_version_title = 2131165204;

  public static final int auth_client_needs_enabling_title = 2131165205;

  public static final int auth_client_needs_installation_title = 2131165206;

  public static final int auth_client_needs_update_title = 2131165207;

  public static final int auth_client_play_services_err_notification_msg = 2131165208;

  public static final int auth_client_requested_by_msg = 2131165209;

  public static final int location_client_powered_by_google = 2131165210;

  public static final int messenger_send_button_text = 2131165211;

  /**
   * The com_facebook_* fields take contiguous values …212 to …227 in declaration order.
   */
  public static final int com_facebook_like_button_not_liked = 2131165212;

  public static final int com_facebook_like_button_liked = 2131165213;

  public static final int com_facebook_loginview_log_out_button = 2131165214;

  public static final int com_facebook_loginview_log_in_button = 2131165215;

  public static final int com_facebook_loginview_log_in_button_long = 2131165216;

  public static final int com_facebook_loginview_logged_in_as = 2131165217;

  public static final int com_facebook_loginview_logged_in_using_facebook = 2131165218;

  public static final int com_facebook_loginview_log_out_action = 2131165219;

  public static final int com_facebook_loginview_cancel_action = 2131165220;

  public static final int com_facebook_loading = 2131165221;

  public static final int com_facebook_internet_permission_error_title = 2131165222;

  public static final int com_facebook_internet_permission_error_message = 2131165223;

  public static final int com_facebook_tooltip_default = 2131165224;

  public static final int com_facebook_image_download_unknown_error = 2131165225;

  public static final int com_facebook_share_button_text = 2131165226;

  public static final int com_facebook_send_button_text = 2131165227;


  /**
   * The abs__ fields run …228 to …240 in declaration order, ending just below pelteto_twitter_code
   * (…241).
   */
  public static final int abs__action_bar_home_description = 2131165228;

  public static final int abs__action_bar_up_description = 2131165229;

  public static final int abs__action_menu_overflow_description = 2131165230;

  public static final int abs__action_mode_done = 2131165231;

  public static final int abs__activity_chooser_view_see_all = 2131165232;

  public static final int abs__activitychooserview_choose_application = 2131165233;

  public static final int abs__shareactionprovider_share_with = 2131165234;

  public static final int abs__shareactionprovider_share_with_application = 2131165235;

  public static final int abs__searchview_description_search = 2131165236;

  public static final int abs__searchview_description_query = 2131165237;

  public static final int abs__searchview_description_clear = 2131165238;

  public static final int abs__searchview_description_submit = 2131165239;

  public static final int abs__searchview_description_voice = 2131165240;


  public static final int common_google_play_services_enable_button = 2131165190;

  public static final int common_google_play_services_enable_text = 2131165189;

  public static final int common_google_play_services_enable_title = 2131165188;

  public static final int common_google_play_services_install_button = 2131165187;

  public static final int common_google_play_services_install_text_phone = 2131165185;

  public static final int common_google_play_services_install_text_tablet = 2131165186;

  /**
   * Within common_google_play_services_*, values mostly fall as declaration proceeds.
   * install_title holds …184, the lowest value in the class.
   */
  public static final int common_google_play_services_install_title = 2131165184;

  public static final int common_google_play_services_invalid_account_text = 2131165196;

  public static final int common_google_play_services_invalid_account_title = 2131165195;

  public static final int common_google_play_services_network_error_text = 2131165194;

  public static final int common_google_play_services_network_error_title = 2131165193;

  public static final int common_google_play_services_unknown_issue = 2131165197;

  public static final int common_google_play_services_unsupported_date_text = 2131165200;

  public static final int common_google_play_services_unsupported_text = 2131165199;

  public static final int common_google_play_services_unsupported_title = 2131165198;

  public static final int common_google_play_services_update_button = 2131165201;

  public static final int common_google_play_services_update_text = 2131165192;

  public static final int common_google_play_services_update_title = 2131165191;

  /**
   * The common_signin_button_* fields (…202, …203) follow
   * common_google_play_services_update_button (…201) and sit just below the auth_client_* block.
   */
  public static final int common_signin_button_text = 2131165202;

  public static final int common_signin_button_text_long = 2131165203;


  /**
   * The pelteto_* dialog, common and share fields take …252 to …274, ending one below hello
   * (…275).
   */
  public static final int pelteto_clear_login_status_alert_dialog_title = 2131165252;

  public static final int pelteto_clear_login_status_alert_dialog_message = 2131165253;

  public static final int pelteto_clear_login_status_alert_dialog_ok = 2131165254;

  public static final int pelteto_clear_login_status_alert_dialog_cancel = 2131165255;

  public static final int pelteto_common_btn_login = 2131165256;

  public static final int pelteto_common_btn_back = 2131165257;

  public static final int pelteto_common_btn_setting = 2131165258;

  public static final int pelteto_common_title_settings = 2131165259;

  public static final int pelteto_common_title_confirm_settings = 2131165260;

  public static final int pelteto_common_title_targets = 2131165261;

  public static final int pelteto_common_title_share_pictures = 2131165262;

  public static final int pelteto_common_settings_authorize = 2131165263;

  public static final int pelteto_common_settings_batch_setting = 2131165264;

  public static final int pelteto_target_login_status_ng = 2131165265;

  public static final int pelteto_target_login_status_ok = 2131165266;

  public static final int pelteto_login_fail_msg = 2131165268;

  /**
   * pelteto_login_success_msg (…267) is declared after pelteto_login_fail_msg (…268) but is one
   * lower.
   */
  public static final int pelteto_login_success_msg = 2131165267;

  public static final int pelteto_share_message = 2131165269;

  public static final int pelteto_share_settings_status_authorized = 2131165270;

  public static final int pelteto_share_settings_status_unauthorized = 2131165271;

  public static final int pelteto_share_settings_button_authorize = 2131165272;

  public static final int pelteto_share_settings_button_deauthorize = 2131165273;

  public static final int pelteto_share_settings_dialog_title = 2131165274;

  /**
   * The pelteto_*_code values are out of declaration order: twitter (…241) is below facebook
   * (…242).
   */
  public static final int pelteto_facebook_code = 2131165242;

  public static final int pelteto_twitter_code = 2131165241;

  public static final int pelteto_mixi_code = 2131165243;

  public static final int pelteto_posterous_code = 2131165244;

  public static final int pelteto_dropbox_code = 2131165245;

  public static final int pelteto_evernote_code = 2131165246;

  public static final int pelteto_tumblr_code = 2131165247;

  public static final int pelteto_flickr_code = 2131165248;

  /**
   * The pelteto_login_* fields (…249 to …251) fill the gap between pelteto_flickr_code (…248) and
   * the clear_login_status block (…252).
   */
  public static final int pelteto_login_label_username = 2131165249;

  public static final int pelteto_login_label_password = 2131165250;

  public static final int pelteto_login_have_require_item = 2131165251;

  public static final int push_dialog_ok = 2131165294;

  /**
   * push_dialog_block (…296) is one above push_dialog_cancel (…295) though declared before it.
   */
  public static final int push_dialog_block = 2131165296;

  public static final int push_dialog_cancel = 2131165295;

  public static final int push_message_received = 2131165293;

  /**
   * push__api_prefix (…292) is the lowest push_* value, directly above UpdateChecker_button_later
   * (…291).
   */
  public static final int push__api_prefix = 2131165292;

  /**
   * trim_button_choose and trim_button_cancel (…360, …361) are distinct from imagepicker_trim_trim
   * and imagepicker_trim_cancel (…278, …279).
   */
  public static final int trim_button_choose = 2131165360;

  public static final int trim_button_cancel = 2131165361;

  public static final int trim_label_move_and_scale = 2131165362;

  public static final int button_share_settings = 2131165357;

  /**
   * close (…338) is one below label_app_description (…339), which is in turn one below
   * button_start (…340).
   */
  public static final int close = 2131165338;

  public static final int text_confirm_discarding = 2131165350;

  public static final int upload_title = 2131165374;

  public static final int uploading = 2131165375;

  public static final int upload_successfully = 2131165376;

  public static final int button_top = 2131165384;

  public static final int label_app_description = 2131165339;

  public static final int button_start = 2131165340;

  /**
   * text_about_background (…359) is declared last, yet its value is neither the highest nor next
   * to the field above it.
   */
  public static final int text_about_background = 2131165359;

}
