/*
 * Holds 67 distinct int compile-time constants, all from 2131492864 to 2131492979, with no methods
 * or state. As in the other classes, the fields are in alphabetical order, ignoring case, but here
 * the values do not follow that order: abs__action_bar is 2131492924 and the next field,
 * abs__action_bar_container, is 2131492923. None of these values falls in the ranges used by
 * DrawableIds or LayoutIds, so an int from one class never equals one from another.
 */
package com.c.a.resources;

public final class ViewIds {
	public static final int abs__action_bar = 2131492924;

	public static final int abs__action_bar_container = 2131492923;

	public static final int abs__action_bar_subtitle = 2131492909;

	public static final int abs__action_bar_title = 2131492908;

	public static final int abs__action_context_bar = 2131492925;

	public static final int abs__action_menu_divider = 2131492866;

	public static final int abs__action_menu_presenter = 2131492867;

	public static final int abs__action_mode_bar = 2131492929;

	public static final int abs__action_mode_bar_stub = 2131492928;

	public static final int abs__action_mode_close_button = 2131492912;

	public static final int abs__activity_chooser_view_content = 2131492913;

	public static final int abs__checkbox = 2131492920;

	public static final int abs__content = 2131492926;

	public static final int abs__default_activity_button = 2131492916;

	public static final int abs__expand_activities_button = 2131492914;

	public static final int abs__home = 2131492864;

	public static final int abs__icon = 2131492918;

	public static final int abs__image = 2131492915;

	public static final int abs__imageButton = 2131492910;

	public static final int abs__list_item = 2131492917;

	public static final int abs__progress_circular = 2131492868;

	public static final int abs__progress_horizontal = 2131492869;

	public static final int abs__radio = 2131492921;

	public static final int abs__search_badge = 2131492932;

	public static final int abs__search_bar = 2131492931;

	public static final int abs__search_button = 2131492933;

	public static final int abs__search_close_btn = 2131492938;

	public static final int abs__search_edit_frame = 2131492934;

	public static final int abs__search_go_btn = 2131492940;

	public static final int abs__search_mag_icon = 2131492935;

	public static final int abs__search_plate = 2131492936;

	public static final int abs__search_src_text = 2131492937;

	public static final int abs__search_voice_btn = 2131492941;

	public static final int abs__shortcut = 2131492922;

	public static final int abs__split_action_bar = 2131492927;

	public static final int abs__submit_area = 2131492939;

	public static final int abs__textButton = 2131492911;

	public static final int abs__title = 2131492919;

	public static final int abs__up = 2131492865;

	public static final int camera_frame = 2131492966;

	public static final int camera_layout = 2131492970;

	public static final int camera_switch = 2131492968;

	public static final int confirmView = 2131492972;

	public static final int confirm_cancel = 2131492974;

	public static final int confirm_save = 2131492973;

	public static final int disableHome = 2131492902;

	public static final int edit_query = 2131492930;

	public static final int homeAsUp = 2131492903;

	public static final int iconOrientationMode = 2131492967;

	public static final int iconShutter = 2131492969;

	public static final int imagePreviewView = 2131492971;

	/**
	 * Three imagepicker_trim_ fields (cancelButton, trimButton, cropImageView) take 2131492870 to
	 * 2131492872 in the low block. The other four take 2131492976 to 2131492979, so a shared
	 * prefix does not mean adjacent values.
	 */
	public static final int imagepicker_trim_cancelButton = 2131492870;

	public static final int imagepicker_trim_cropImageView = 2131492872;

	public static final int imagepicker_trim_frameView = 2131492977;

	public static final int imagepicker_trim_imageView = 2131492978;

	public static final int imagepicker_trim_rootView = 2131492976;

	public static final int imagepicker_trim_trimButton = 2131492871;

	public static final int imagepicker_trim_trimViewContainer = 2131492979;

	/**
	 * listMode at 2131492900 and tabMode at 2131492901 are adjacent values though declared far
	 * apart. Because all 67 values are distinct, any of them can share one switch as case labels.
	 */
	public static final int listMode = 2131492900;

	public static final int normal = 2131492879;

	/**
	 * ProgressBar sorts between normal and showCustom because the ordering ignores case. Its
	 * value, 2131492975, sits in the run of 14 consecutive values from 2131492966 to 2131492979,
	 * next to fields such as camera_frame and confirmView.
	 */
	public static final int ProgressBar = 2131492975;

	public static final int showCustom = 2131492904;

	public static final int showHome = 2131492905;

	public static final int showTitle = 2131492906;

	public static final int tabMode = 2131492901;

	public static final int useLogo = 2131492907;

	/**
	 * The largest value here, 2131492979, is 15990668 below Integer.MAX_VALUE, so every literal in
	 * these classes fits an int.
	 */
	public static final int wrap_content = 2131492899;
}
