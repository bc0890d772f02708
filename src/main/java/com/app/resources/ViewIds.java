/*
 * Holds the integer ids of the views as public static final int fields, one field per view name,
 * all from 0x7f0c0000 to 0x7f0c00a4. Unlike in LayoutIds, the values do not follow the declaration
 * order. 132 fields are set in their declaration and are compile-time constants. The other 33 are
 * blank finals that the static block assigns once, when the class is initialized. Several names
 * also appear in LayoutIds with different values, so the class a caller names decides which id it
 * gets.
 */
package com.app.resources;

public final class ViewIds {

    /**
     * Java treats ProgressBar (0x7f0c006f) and progressBar (0x7f0c0086) as two fields because the
     * names differ in case, and webviewProgressBar (0x7f0c0093) is a third. Writing the wrong case
     * gives a different id.
     */
    public static final int ProgressBar = 0x7f0c006f;
    public static final int abs__action_bar = 0x7f0c003c;
    public static final int abs__action_bar_container = 0x7f0c003b;
    public static final int abs__action_bar_subtitle = 0x7f0c002d;
    public static final int abs__action_bar_title = 0x7f0c002c;
    public static final int abs__action_context_bar = 0x7f0c003d;
    public static final int abs__action_menu_divider = 0x7f0c0002;
    public static final int abs__action_menu_presenter = 0x7f0c0003;
    public static final int abs__action_mode_bar = 0x7f0c0041;
    public static final int abs__action_mode_bar_stub = 0x7f0c0040;
    public static final int abs__action_mode_close_button = 0x7f0c0030;
    public static final int abs__activity_chooser_view_content = 0x7f0c0031;
    public static final int abs__checkbox = 0x7f0c0038;
    public static final int abs__content = 0x7f0c003e;
    public static final int abs__default_activity_button = 0x7f0c0034;
    public static final int abs__expand_activities_button = 0x7f0c0032;
    /**
     * abs__home and abs__up hold the lowest values, 0x7f0c0000 and 0x7f0c0001.
     */
    public static final int abs__home = 0x7f0c0000;
    public static final int abs__icon = 0x7f0c0036;
    public static final int abs__image = 0x7f0c0033;
    public static final int abs__imageButton = 0x7f0c002e;
    public static final int abs__list_item = 0x7f0c0035;
    public static final int abs__progress_circular = 0x7f0c0004;
    public static final int abs__progress_horizontal = 0x7f0c0005;
    public static final int abs__radio = 0x7f0c0039;
    public static final int abs__search_badge = 0x7f0c0044;
    public static final int abs__search_bar = 0x7f0c0043;
    public static final int abs__search_button = 0x7f0c0045;
    public static final int abs__search_close_btn = 0x7f0c004a;
    public static final int abs__search_edit_frame = 0x7f0c0046;
    public static final int abs__search_go_btn = 0x7f0c004c;
    public static final int abs__search_mag_icon = 0x7f0c0047;
    public static final int abs__search_plate = 0x7f0c0048;
    public static final int abs__search_src_text = 0x7f0c0049;
    public static final int abs__search_voice_btn = 0x7f0c004d;
    public static final int abs__shortcut = 0x7f0c003a;
    public static final int abs__split_action_bar = 0x7f0c003f;
    public static final int abs__submit_area = 0x7f0c004b;
    public static final int abs__textButton = 0x7f0c002f;
    public static final int abs__title = 0x7f0c0037;
    public static final int abs__up = 0x7f0c0001;
    /**
     * This is a blank final that the static block sets to 0x7f0c0082. It is not a constant
     * expression, so it cannot be a switch case label, and each read goes to this class at run
     * time.
     */
    public static final int action_button;
    public static final int adViewContainer;
    public static final int automatic = 0x7f0c0012;
    public static final int back;
    public static final int bottom = 0x7f0c001d;
    public static final int box_count = 0x7f0c001a;
    public static final int btnBack = 0x7f0c0084;
    public static final int btnLogin = 0x7f0c008c;
    public static final int button = 0x7f0c001b;
    /**
     * The four edge buttons are blank finals with neighbouring values: top 0x7f0c0079, left
     * 0x7f0c007a, right 0x7f0c007b and bottom 0x7f0c007c. button_start, by contrast, is a
     * constant, 0x7f0c009d.
     */
    public static final int button_bottom;
    public static final int button_left;
    public static final int button_right;
    public static final int button_start = 0x7f0c009d;
    public static final int button_top;
    public static final int camera_frame = 0x7f0c0066;
    public static final int camera_layout = 0x7f0c006a;
    public static final int camera_switch = 0x7f0c0068;
    public static final int center = 0x7f0c0020;
    public static final int clear;
    public static final int com_facebook_body_frame = 0x7f0c0051;
    public static final int com_facebook_button_xout = 0x7f0c0053;
    public static final int com_facebook_fragment_container = 0x7f0c004f;
    public static final int com_facebook_login_activity_progress_bar = 0x7f0c0050;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0c0055;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0c0054;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0c0052;
    public static final int confirmView = 0x7f0c006c;
    public static final int confirm_cancel = 0x7f0c006e;
    public static final int confirm_save = 0x7f0c006d;
    public static final int dialog_ad__actions_container = 0x7f0c0056;
    public static final int dialog_ad__adview_container = 0x7f0c0057;
    public static final int dialog_ad__button_primary = 0x7f0c000a;
    public static final int dialog_ad__button_secondary = 0x7f0c000b;
    public static final int dialog_ad__close = 0x7f0c0009;
    public static final int dialog_ad__title = 0x7f0c0058;
    public static final int disableHome = 0x7f0c0026;
    public static final int display_always = 0x7f0c0013;
    public static final int done;
    public static final int edit;
    public static final int edit_query = 0x7f0c0042;
    public static final int edit_text;
    public static final int enabled;
    public static final int finish;
    public static final int fixedAspectFrameLayout;
    public static final int fragmentContainer;
    public static final int gridView;
    public static final int header = 0x7f0c0061;
    public static final int homeAsUp = 0x7f0c0027;
    public static final int home_icon_ad = 0x7f0c009c;
    public static final int home_icon_ad_mentos = 0x7f0c009a;
    public static final int hybrid = 0x7f0c000d;
    public static final int iconOrientationMode = 0x7f0c0067;
    public static final int iconShutter = 0x7f0c0069;
    public static final int imagePreviewView = 0x7f0c006b;
    public static final int imageView;
    public static final int image_button;
    public static final int image_logo = 0x7f0c009b;
    public static final int imagepicker_trim_cancelButton = 0x7f0c0006;
    public static final int imagepicker_trim_cropImageView = 0x7f0c0008;
    public static final int imagepicker_trim_frameView = 0x7f0c0071;
    public static final int imagepicker_trim_imageView = 0x7f0c0072;
    public static final int imagepicker_trim_rootView = 0x7f0c0070;
    public static final int imagepicker_trim_trimButton = 0x7f0c0007;
    public static final int imagepicker_trim_trimViewContainer = 0x7f0c0073;
    public static final int inline = 0x7f0c001e;
    public static final int large = 0x7f0c0015;
    public static final int layoutTopBarTitle = 0x7f0c0085;
    public static final int layout_login = 0x7f0c0083;
    public static final int layout_webview = 0x7f0c0092;
    public static final int left = 0x7f0c0021;
    public static final int listMode = 0x7f0c0024;
    public static final int listView;
    /**
     * The login name pairs hold separate, neighbouring values: loginUserInput 0x7f0c0088 and
     * usernameEdit 0x7f0c0089, then loginPasswordInput 0x7f0c008a and passwordEdit 0x7f0c008b.
     * Using one name of a pair in place of the other refers to a different view.
     */
    public static final int loginPasswordInput = 0x7f0c008a;
    public static final int loginUserInput = 0x7f0c0088;
    public static final int login_div = 0x7f0c0087;
    public static final int menu_icon_about = 0x7f0c00a0;
    public static final int menu_icon_facebook = 0x7f0c00a3;
    public static final int menu_icon_help = 0x7f0c00a1;
    public static final int menu_icon_moreapps = 0x7f0c009f;
    public static final int menu_icon_twitter = 0x7f0c00a2;
    public static final int menu_icons = 0x7f0c009e;
    public static final int messenger_send_button = 0x7f0c0076;
    public static final int navigation_title;
    public static final int never_display = 0x7f0c0014;
    public static final int none = 0x7f0c000e;
    public static final int normal = 0x7f0c000f;
    public static final int open_graph = 0x7f0c0017;
    public static final int overlayImageView;
    public static final int page = 0x7f0c0018;
    public static final int passwordEdit = 0x7f0c008b;
    public static final int post;
    public static final int progressBar = 0x7f0c0086;
    public static final int right = 0x7f0c0022;
    public static final int rootView = 0x7f0c0059;
    public static final int satellite = 0x7f0c0010;
    public static final int save;
    public static final int service_name;
    public static final int settings;
    /**
     * This share_settings_cell is a view id, set to 0x7f0c007f in the static block.
     * LayoutIds.share_settings_cell is a layout id, 0x7f030035, so passing one where the other is
     * expected refers to a different resource.
     */
    public static final int share_settings_cell;
    /**
     * The pelteto_ ids differ from action_button, service_name, share_settings_cell and status,
     * which are assigned in the static block. Code must pick the id that matches the layout it
     * inflated, or the lookup finds nothing.
     */
    public static final int pelteto_action_button = 0x7f0c0091;
    /**
     * pelteto_listView (0x7f0c008d) is separate from listView, which the static block sets to
     * 0x7f0c007e.
     */
    public static final int pelteto_listView = 0x7f0c008d;
    public static final int pelteto_service_name = 0x7f0c008f;
    public static final int pelteto_share_settings_cell = 0x7f0c008e;
    public static final int pelteto_status = 0x7f0c0090;
    public static final int showCustom = 0x7f0c0028;
    public static final int showHome = 0x7f0c0029;
    public static final int showTitle = 0x7f0c002a;
    public static final int small = 0x7f0c0016;
    public static final int spinner = 0x7f0c0074;
    public static final int standard = 0x7f0c001c;
    public static final int status;
    public static final int stock_phrase_list_container;
    /**
     * As a view id this is the constant 0x7f0c0096, while the layout with the same name in
     * LayoutIds is 0x7f03003f.
     */
    public static final int stock_phrase_list_section_header = 0x7f0c0096;
    public static final int stock_phrase_tab_container;
    public static final int tabMode = 0x7f0c0025;
    public static final int terrain = 0x7f0c0011;
    public static final int textView;
    /**
     * top is a blank final set to 0x7f0c001f, next to the constants bottom 0x7f0c001d, center
     * 0x7f0c0020, left 0x7f0c0021 and right 0x7f0c0022. LayoutIds.top is 0x7f030041.
     */
    public static final int top;
    public static final int unknown = 0x7f0c0019;
    public static final int useLogo = 0x7f0c002b;
    public static final int usernameEdit = 0x7f0c0089;
    public static final int webview;
    public static final int webviewProgressBar = 0x7f0c0093;
    public static final int wheelView;
    public static final int wrap_content = 0x7f0c0023;

    /**
     * All members are static, so an instance holds no state.
     */
    public ViewIds() {
    }

    static {
        // Each of the 33 blank finals is assigned exactly once here, and the build would fail if
        // one were left out or set twice. No assignment reads another field, so the order does not
        // matter.
        top = 0x7f0c001f;
        enabled = 0x7f0c000c;
        gridView = 0x7f0c0065;
        textView = 0x7f0c0095;
        wheelView = 0x7f0c0064;
        fixedAspectFrameLayout = 0x7f0c0078;
        button_top = 0x7f0c0079;
        button_right = 0x7f0c007b;
        button_left = 0x7f0c007a;
        button_bottom = 0x7f0c007c;
        overlayImageView = 0x7f0c007d;
        listView = 0x7f0c007e;
        clear = 0x7f0c0097;
        fragmentContainer = 0x7f0c005a;
        imageView = 0x7f0c005b;
        service_name = 0x7f0c0080;
        image_button = 0x7f0c0063;
        navigation_title = 0x7f0c0062;
        edit = 0x7f0c005f;
        edit_text = 0x7f0c0060;
        done = 0x7f0c0077;
        post = 0x7f0c0075;
        stock_phrase_tab_container = 0x7f0c0098;
        stock_phrase_list_container = 0x7f0c0099;
        finish = 0x7f0c00a4;
        back = 0x7f0c005c;
        settings = 0x7f0c005e;
        save = 0x7f0c005d;
        // The static block gives these four 0x7f0c0082, 0x7f0c007f and 0x7f0c0081, next to
        // service_name's 0x7f0c0080. Their pelteto_ counterparts run from 0x7f0c008e to
        // 0x7f0c0091, so, for example, action_button 0x7f0c0082 differs from pelteto_action_button
        // 0x7f0c0091.
        action_button = 0x7f0c0082;
        share_settings_cell = 0x7f0c007f;
        status = 0x7f0c0081;
        adViewContainer = 0x7f0c004e;
        // webview is 0x7f0c0094, between the constants webviewProgressBar 0x7f0c0093 and
        // stock_phrase_list_section_header 0x7f0c0096. LayoutIds.webview is 0x7f030042.
        webview = 0x7f0c0094;
    }
}
