/*
 * Holds int constants that other code can pass around as identifiers; the class has no methods or
 * state, so its whole contract is the values themselves. Every field is static final with a
 * literal initializer, which makes it a compile-time constant that the Java compiler copies into
 * each class that reads it, so changing a value here has no effect on already-compiled callers
 * until they are rebuilt. The 120 values are distinct and rise in declaration order, in two runs:
 * 112 consecutive abs__ values, then 8 consecutive imagepicker_ values.
 */
package com.c.a.resources;

public final class DrawableIds {
	/**
	 * First value of the abs__ run. Each later field in the run is exactly one more than the field
	 * above it, so a field's offset from 2130837504 equals its zero-based position among the abs__
	 * fields; for example, abs__ab_solid_dark_holo is 2130837511, position 7.
	 */
	public static final int abs__ab_bottom_solid_dark_holo = 2130837504;

	public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;

	public static final int abs__ab_bottom_solid_light_holo = 2130837506;

	public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;

	public static final int abs__ab_bottom_transparent_light_holo = 2130837508;

	public static final int abs__ab_share_pack_holo_dark = 2130837509;

	/**
	 * Names are in alphabetical order, and the values rise with them, so a dark and light pair
	 * with the same stem lands on adjacent values, as here: 2130837509 for the dark variant,
	 * 2130837510 for the light one.
	 */
	public static final int abs__ab_share_pack_holo_light = 2130837510;

	public static final int abs__ab_solid_dark_holo = 2130837511;

	public static final int abs__ab_solid_light_holo = 2130837512;

	public static final int abs__ab_solid_shadow_holo = 2130837513;

	public static final int abs__ab_stacked_solid_dark_holo = 2130837514;

	public static final int abs__ab_stacked_solid_light_holo = 2130837515;

	public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;

	public static final int abs__ab_stacked_transparent_light_holo = 2130837517;

	public static final int abs__ab_transparent_dark_holo = 2130837518;

	public static final int abs__ab_transparent_light_holo = 2130837519;

	public static final int abs__activated_background_holo_dark = 2130837520;

	public static final int abs__activated_background_holo_light = 2130837521;

	public static final int abs__btn_cab_done_default_holo_dark = 2130837522;

	public static final int abs__btn_cab_done_default_holo_light = 2130837523;

	public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;

	public static final int abs__btn_cab_done_focused_holo_light = 2130837525;

	public static final int abs__btn_cab_done_holo_dark = 2130837526;

	public static final int abs__btn_cab_done_holo_light = 2130837527;

	public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;

	public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;

	public static final int abs__cab_background_bottom_holo_dark = 2130837530;

	public static final int abs__cab_background_bottom_holo_light = 2130837531;

	public static final int abs__cab_background_top_holo_dark = 2130837532;

	public static final int abs__cab_background_top_holo_light = 2130837533;

	public static final int abs__ic_ab_back_holo_dark = 2130837534;

	public static final int abs__ic_ab_back_holo_light = 2130837535;

	public static final int abs__ic_cab_done_holo_dark = 2130837536;

	public static final int abs__ic_cab_done_holo_light = 2130837537;

	public static final int abs__ic_clear = 2130837538;

	public static final int abs__ic_clear_disabled = 2130837539;

	public static final int abs__ic_clear_holo_light = 2130837540;

	public static final int abs__ic_clear_normal = 2130837541;

	public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837542;

	public static final int abs__ic_clear_search_api_holo_light = 2130837543;

	public static final int abs__ic_commit_search_api_holo_dark = 2130837544;

	public static final int abs__ic_commit_search_api_holo_light = 2130837545;

	public static final int abs__ic_go = 2130837546;

	public static final int abs__ic_go_search_api_holo_light = 2130837547;

	public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;

	public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;

	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;

	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;

	public static final int abs__ic_menu_share_holo_dark = 2130837552;

	public static final int abs__ic_menu_share_holo_light = 2130837553;

	public static final int abs__ic_search = 2130837554;

	public static final int abs__ic_search_api_holo_light = 2130837555;

	public static final int abs__ic_voice_search = 2130837556;

	public static final int abs__ic_voice_search_api_holo_light = 2130837557;

	/**
	 * Every value in the class is distinct and constant, so any of these fields can be used
	 * together as case labels in one switch without a duplicate-label compile error.
	 */
	public static final int abs__item_background_holo_dark = 2130837558;

	public static final int abs__item_background_holo_light = 2130837559;

	public static final int abs__list_activated_holo = 2130837560;

	public static final int abs__list_divider_holo_dark = 2130837561;

	public static final int abs__list_divider_holo_light = 2130837562;

	public static final int abs__list_focused_holo = 2130837563;

	public static final int abs__list_longpressed_holo = 2130837564;

	public static final int abs__list_pressed_holo_dark = 2130837565;

	public static final int abs__list_pressed_holo_light = 2130837566;

	public static final int abs__list_selector_background_transition_holo_dark = 2130837567;

	public static final int abs__list_selector_background_transition_holo_light = 2130837568;

	public static final int abs__list_selector_disabled_holo_dark = 2130837569;

	public static final int abs__list_selector_disabled_holo_light = 2130837570;

	public static final int abs__list_selector_holo_dark = 2130837571;

	public static final int abs__list_selector_holo_light = 2130837572;

	public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;

	public static final int abs__menu_dropdown_panel_holo_light = 2130837574;

	public static final int abs__progress_bg_holo_dark = 2130837575;

	public static final int abs__progress_bg_holo_light = 2130837576;

	public static final int abs__progress_horizontal_holo_dark = 2130837577;

	public static final int abs__progress_horizontal_holo_light = 2130837578;

	/**
	 * Not every entry is part of a dark/light pair. abs__progress_medium_holo at 2130837579 stands
	 * alone, so adding one to it gives 2130837580, which is abs__progress_primary_holo_dark, not a
	 * light variant.
	 */
	public static final int abs__progress_medium_holo = 2130837579;

	public static final int abs__progress_primary_holo_dark = 2130837580;

	public static final int abs__progress_primary_holo_light = 2130837581;

	public static final int abs__progress_secondary_holo_dark = 2130837582;

	public static final int abs__progress_secondary_holo_light = 2130837583;

	public static final int abs__search_dropdown_dark = 2130837584;

	public static final int abs__search_dropdown_light = 2130837585;

	public static final int abs__spinner_48_inner_holo = 2130837586;

	public static final int abs__spinner_48_outer_holo = 2130837587;

	public static final int abs__spinner_ab_default_holo_dark = 2130837588;

	public static final int abs__spinner_ab_default_holo_light = 2130837589;

	public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;

	public static final int abs__spinner_ab_disabled_holo_light = 2130837591;

	public static final int abs__spinner_ab_focused_holo_dark = 2130837592;

	public static final int abs__spinner_ab_focused_holo_light = 2130837593;

	public static final int abs__spinner_ab_holo_dark = 2130837594;

	public static final int abs__spinner_ab_holo_light = 2130837595;

	public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;

	public static final int abs__spinner_ab_pressed_holo_light = 2130837597;

	public static final int abs__tab_indicator_ab_holo = 2130837598;

	public static final int abs__tab_selected_focused_holo = 2130837599;

	public static final int abs__tab_selected_holo = 2130837600;

	public static final int abs__tab_selected_pressed_holo = 2130837601;

	public static final int abs__tab_unselected_pressed_holo = 2130837602;

	/**
	 * The twelve abs__textfield_ fields, 2130837603 through 2130837614, alternate dark then light,
	 * so in this block every dark value is odd and every light value even. That parity does not
	 * hold across the class, since abs__ab_bottom_solid_dark_holo is 2130837504.
	 */
	public static final int abs__textfield_search_default_holo_dark = 2130837603;

	public static final int abs__textfield_search_default_holo_light = 2130837604;

	public static final int abs__textfield_search_right_default_holo_dark = 2130837605;

	public static final int abs__textfield_search_right_default_holo_light = 2130837606;

	public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;

	public static final int abs__textfield_search_right_selected_holo_light = 2130837608;

	public static final int abs__textfield_search_selected_holo_dark = 2130837609;

	public static final int abs__textfield_search_selected_holo_light = 2130837610;

	public static final int abs__textfield_searchview_holo_dark = 2130837611;

	public static final int abs__textfield_searchview_holo_light = 2130837612;

	public static final int abs__textfield_searchview_right_holo_dark = 2130837613;

	public static final int abs__textfield_searchview_right_holo_light = 2130837614;

	/**
	 * Last abs__ value, 2130837615, the 112th in the run (2130837615 - 2130837504 + 1).
	 */
	public static final int abs__toast_frame = 2130837615;

	/**
	 * The imagepicker_ run starts at 2130837864, 249 above abs__toast_frame. The 248 integers from
	 * 2130837616 to 2130837863 match no field here, so a loop or range check from the first
	 * constant to the last would meet values with no name.
	 */
	public static final int imagepicker_deprecated_icon_orientation_auto_land = 2130837864;

	public static final int imagepicker_deprecated_icon_orientation_auto_port = 2130837865;

	public static final int imagepicker_deprecated_icon_orientation_fix_land = 2130837866;

	public static final int imagepicker_deprecated_icon_orientation_fix_port = 2130837867;

	public static final int imagepicker_deprecated_icon_shutter = 2130837868;

	public static final int imagepicker_resizer_diagonal = 2130837869;

	public static final int imagepicker_resizer_horizontal = 2130837870;

	/**
	 * Highest value in the class, 2130837871, the eighth consecutive value from 2130837864.
	 */
	public static final int imagepicker_resizer_vertical = 2130837871;

}
