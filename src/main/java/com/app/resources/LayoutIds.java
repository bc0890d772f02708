/*
 * Holds the integer ids of the layouts as public static final int fields, one field per layout
 * name, which other code reads as plain int values. 48 fields get their value in the declaration
 * and so are compile-time constants. The other 19 are blank finals that the static block assigns
 * once, when the class is initialized. Taken together, the fields use every value from 0x7f030000
 * to 0x7f030042 exactly once, and the values rise in the order the fields are declared.
 */
package com.app.resources;

/**
 * Every member is static, so an instance made through the public constructor holds no state.
 */
public final class LayoutIds {

    /**
     * The abs__ entries fill 0x7f030000 through 0x7f030014. Each later name takes the next value,
     * so activity_push_dialog is 0x7f030015.
     */
    public static final int abs__action_bar_home = 0x7f030000;
    public static final int abs__action_bar_tab = 0x7f030001;
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;
    public static final int abs__action_bar_title_item = 0x7f030003;
    public static final int abs__action_menu_item_layout = 0x7f030004;
    public static final int abs__action_menu_layout = 0x7f030005;
    public static final int abs__action_mode_bar = 0x7f030006;
    public static final int abs__action_mode_close_item = 0x7f030007;
    public static final int abs__activity_chooser_view = 0x7f030008;
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;
    public static final int abs__list_menu_item_checkbox = 0x7f03000a;
    public static final int abs__list_menu_item_icon = 0x7f03000b;
    public static final int abs__list_menu_item_radio = 0x7f03000c;
    public static final int abs__popup_menu_item_layout = 0x7f03000d;
    public static final int abs__screen_action_bar = 0x7f03000e;
    public static final int abs__screen_action_bar_overlay = 0x7f03000f;
    public static final int abs__screen_simple = 0x7f030010;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
    public static final int abs__search_view = 0x7f030013;
    public static final int abs__simple_dropdown_hint = 0x7f030014;
    public static final int activity_push_dialog = 0x7f030015;
    public static final int ad = 0x7f030016;
    public static final int ad_50dp = 0x7f030017;
    public static final int com_facebook_activity_layout = 0x7f030018;
    public static final int com_facebook_login_fragment = 0x7f030019;
    public static final int com_facebook_tooltip_bubble = 0x7f03001a;
    public static final int dialog_ad__actions_above = 0x7f03001b;
    public static final int dialog_ad__actions_below = 0x7f03001c;
    public static final int dialog_ad__element_header = 0x7f03001d;
    public static final int fragment_container = 0x7f03001e;
    /**
     * This is a blank final, and the build fails unless the static block assigns it exactly once.
     * Its value is not a constant expression, so it cannot be a switch case label, and callers
     * read it from this class at run time rather than having a copy compiled in.
     */
    public static final int fragment_container_noad;
    public static final int fragment_editor;
    public static final int fragment_overlay_editor;
    public static final int free_text_editor;
    public static final int image_picker;
    public static final int image_picker_cell;
    public static final int image_picker_cell_background_preview;
    public static final int image_picker_grid;
    public static final int image_picker_grid_background_preview;
    public static final int imagepicker_deprecated_camera = 0x7f030028;
    public static final int imagepicker_deprecated_trim_fragment = 0x7f030029;
    public static final int imagepicker_trim_fragment_buttons = 0x7f03002a;
    public static final int main = 0x7f03002b;
    public static final int message_composer;
    public static final int messenger_button_send_blue_large = 0x7f03002d;
    public static final int messenger_button_send_blue_round = 0x7f03002e;
    public static final int messenger_button_send_blue_small = 0x7f03002f;
    public static final int messenger_button_send_white_large = 0x7f030030;
    public static final int messenger_button_send_white_round = 0x7f030031;
    public static final int messenger_button_send_white_small = 0x7f030032;
    public static final int overlay_text_editor;
    public static final int share_settings;
    public static final int share_settings_cell;
    /**
     * These pelteto_ layouts are separate from share_settings and share_settings_cell above:
     * 0x7f030038 and 0x7f030039 here, against 0x7f030034 and 0x7f030035.
     */
    public static final int pelteto_fragment_container = 0x7f030036;
    public static final int pelteto_login = 0x7f030037;
    public static final int pelteto_share_settings = 0x7f030038;
    public static final int pelteto_share_settings_cell = 0x7f030039;
    public static final int pelteto_webview = 0x7f03003a;
    public static final int sherlock_spinner_dropdown_item = 0x7f03003b;
    public static final int sherlock_spinner_item = 0x7f03003c;
    public static final int stock_phrase_list;
    public static final int stock_phrase_list_cell;
    public static final int stock_phrase_list_section_header;
    public static final int stock_phrase_picker;
    /**
     * ViewIds also declares top and webview, with other values (0x7f0c001f and 0x7f0c0094), so the
     * class a caller names decides which id it gets.
     */
    public static final int top;
    public static final int webview;

    public LayoutIds() {
    }

    static {
        // None of these assignments reads another field, so they can run in any order. Each one
        // fills a gap in the sequence: fragment_container is declared as 0x7f03001e, and this line
        // gives fragment_container_noad 0x7f03001f.
        fragment_container_noad = 0x7f03001f;
        image_picker_grid_background_preview = 0x7f030027;
        image_picker_grid = 0x7f030026;
        image_picker = 0x7f030023;
        fragment_overlay_editor = 0x7f030021;
        fragment_editor = 0x7f030020;
        image_picker_cell = 0x7f030024;
        image_picker_cell_background_preview = 0x7f030025;
        free_text_editor = 0x7f030022;
        overlay_text_editor = 0x7f030033;
        message_composer = 0x7f03002c;
        stock_phrase_list = 0x7f03003d;
        stock_phrase_picker = 0x7f030040;
        stock_phrase_list_section_header = 0x7f03003f;
        stock_phrase_list_cell = 0x7f03003e;
        share_settings_cell = 0x7f030035;
        share_settings = 0x7f030034;
        // top and webview take the last two values, 0x7f030041 and 0x7f030042, which end the run.
        top = 0x7f030041;
        webview = 0x7f030042;
    }
}
