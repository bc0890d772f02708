/*
 * Holds 683 named int constants in one uninstantiated-by-design holder class, for other code to
 * use as fixed numeric keys chosen by name. The values form one unbroken run that starts at
 * 0x7f020000 and rises by exactly one per declaration. So a constant's value equals the start plus
 * its position in the list, counting from zero. The names fall into prefix groups, and most
 * image-like groups come as pairs: a thumb variant and a full variant with the same suffix. There
 * is no shared mutable state and no call order to respect, because every member is a static final
 * primitive.
 */
package com.app.resources;

/**
 * The class is final and declares only static final int fields with literal initializers, which
 * the Java language treats as constant variables. Callers compiled against this class copy the
 * numbers into their own bytecode rather than reading the field at run time. So after any value
 * here changes, every class that uses it must be recompiled, or it keeps the old number. These
 * constants also qualify as switch case labels. If two of them shared a value, one switch using
 * both would fail to compile, so the strictly rising values keep every pair distinct.
 */
public final class DrawableIds {
    /**
     * Position zero of the run, so its value is the start itself. The rule is value = 0x7f020000 +
     * index, where index counts declarations from here. For example, the sixth declaration,
     * abs__ab_share_pack_holo_dark, has index 5 and value 0x7f020005. Anyone reading a raw number
     * from a log can find its name by subtracting 0x7f020000 and counting that many entries down.
     * This first group shares the abs__ prefix and holds 112 constants, at indexes 0 through 111.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 0x7f020000;
    public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020001;
    public static final int abs__ab_bottom_solid_light_holo = 0x7f020002;
    public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020003;
    public static final int abs__ab_bottom_transparent_light_holo = 0x7f020004;
    public static final int abs__ab_share_pack_holo_dark = 0x7f020005;
    public static final int abs__ab_share_pack_holo_light = 0x7f020006;
    public static final int abs__ab_solid_dark_holo = 0x7f020007;
    public static final int abs__ab_solid_light_holo = 0x7f020008;
    public static final int abs__ab_solid_shadow_holo = 0x7f020009;
    /**
     * Names inside each group run in plain character-code order. That is why every _dark entry
     * here precedes its _light twin, and why ab_solid_shadow_holo follows both solid entries: at
     * the first differing character, 's' sorts after 'l'. Keeping this order when adding names
     * makes a constant's spot predictable. Inserting one in the middle, though, shifts the value
     * of every constant below it by one.
     */
    public static final int abs__ab_stacked_solid_dark_holo = 0x7f02000a;
    public static final int abs__ab_stacked_solid_light_holo = 0x7f02000b;
    public static final int abs__ab_stacked_transparent_dark_holo = 0x7f02000c;
    public static final int abs__ab_stacked_transparent_light_holo = 0x7f02000d;
    public static final int abs__ab_transparent_dark_holo = 0x7f02000e;
    public static final int abs__ab_transparent_light_holo = 0x7f02000f;
    public static final int abs__activated_background_holo_dark = 0x7f020010;
    public static final int abs__activated_background_holo_light = 0x7f020011;
    /**
     * These six button entries come in dark and light pairs for the states default, focused, plain
     * holo and pressed. The pairs sort by state word: "default" < "focused" < "holo" < "pressed".
     * Each adjacent dark and light pair therefore differs by one in value, for example 0x7f020012
     * and 0x7f020013 for the default pair.
     */
    public static final int abs__btn_cab_done_default_holo_dark = 0x7f020012;
    public static final int abs__btn_cab_done_default_holo_light = 0x7f020013;
    public static final int abs__btn_cab_done_focused_holo_dark = 0x7f020014;
    public static final int abs__btn_cab_done_focused_holo_light = 0x7f020015;
    public static final int abs__btn_cab_done_holo_dark = 0x7f020016;
    public static final int abs__btn_cab_done_holo_light = 0x7f020017;
    public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f020018;
    public static final int abs__btn_cab_done_pressed_holo_light = 0x7f020019;
    public static final int abs__cab_background_bottom_holo_dark = 0x7f02001a;
    public static final int abs__cab_background_bottom_holo_light = 0x7f02001b;
    public static final int abs__cab_background_top_holo_dark = 0x7f02001c;
    public static final int abs__cab_background_top_holo_light = 0x7f02001d;
    public static final int abs__ic_ab_back_holo_dark = 0x7f02001e;
    public static final int abs__ic_ab_back_holo_light = 0x7f02001f;
    public static final int abs__ic_cab_done_holo_dark = 0x7f020020;
    public static final int abs__ic_cab_done_holo_light = 0x7f020021;
    /**
     * The clear entries show prefix ordering. A name that is a prefix of another sorts first, so
     * abs__ic_clear (index 34) comes before abs__ic_clear_disabled (index 35).
     * abs__ic_clear_normal (37) follows abs__ic_clear_holo_light (36) because 'n' sorts after 'h'.
     */
    public static final int abs__ic_clear = 0x7f020022;
    public static final int abs__ic_clear_disabled = 0x7f020023;
    public static final int abs__ic_clear_holo_light = 0x7f020024;
    public static final int abs__ic_clear_normal = 0x7f020025;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 0x7f020026;
    public static final int abs__ic_clear_search_api_holo_light = 0x7f020027;
    public static final int abs__ic_commit_search_api_holo_dark = 0x7f020028;
    public static final int abs__ic_commit_search_api_holo_light = 0x7f020029;
    public static final int abs__ic_go = 0x7f02002a;
    public static final int abs__ic_go_search_api_holo_light = 0x7f02002b;
    /**
     * Four overflow entries are ordered holo_dark, holo_light, normal_holo_dark,
     * normal_holo_light. The holo pair sorts first because 'h' comes before 'n'. Their values run
     * from 0x7f02002c to 0x7f02002f, indexes 44 to 47.
     */
    public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f02002c;
    public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f02002d;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f02002e;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f02002f;
    public static final int abs__ic_menu_share_holo_dark = 0x7f020030;
    public static final int abs__ic_menu_share_holo_light = 0x7f020031;
    public static final int abs__ic_search = 0x7f020032;
    public static final int abs__ic_search_api_holo_light = 0x7f020033;
    public static final int abs__ic_voice_search = 0x7f020034;
    public static final int abs__ic_voice_search_api_holo_light = 0x7f020035;
    public static final int abs__item_background_holo_dark = 0x7f020036;
    public static final int abs__item_background_holo_light = 0x7f020037;
    public static final int abs__list_activated_holo = 0x7f020038;
    public static final int abs__list_divider_holo_dark = 0x7f020039;
    public static final int abs__list_divider_holo_light = 0x7f02003a;
    public static final int abs__list_focused_holo = 0x7f02003b;
    public static final int abs__list_longpressed_holo = 0x7f02003c;
    public static final int abs__list_pressed_holo_dark = 0x7f02003d;
    public static final int abs__list_pressed_holo_light = 0x7f02003e;
    /**
     * The list selector entries show an underscore sorting before letters at the same spot. The
     * entries read selector_background..., selector_disabled..., then selector_holo..., because
     * 'b' < 'd' < 'h'. In character-code order '_' (0x5F) sits below every lowercase letter, which
     * decides several orderings further down.
     */
    public static final int abs__list_selector_background_transition_holo_dark = 0x7f02003f;
    public static final int abs__list_selector_background_transition_holo_light = 0x7f020040;
    public static final int abs__list_selector_disabled_holo_dark = 0x7f020041;
    public static final int abs__list_selector_disabled_holo_light = 0x7f020042;
    public static final int abs__list_selector_holo_dark = 0x7f020043;
    public static final int abs__list_selector_holo_light = 0x7f020044;
    public static final int abs__menu_dropdown_panel_holo_dark = 0x7f020045;
    public static final int abs__menu_dropdown_panel_holo_light = 0x7f020046;
    public static final int abs__progress_bg_holo_dark = 0x7f020047;
    public static final int abs__progress_bg_holo_light = 0x7f020048;
    public static final int abs__progress_horizontal_holo_dark = 0x7f020049;
    public static final int abs__progress_horizontal_holo_light = 0x7f02004a;
    public static final int abs__progress_medium_holo = 0x7f02004b;
    public static final int abs__progress_primary_holo_dark = 0x7f02004c;
    public static final int abs__progress_primary_holo_light = 0x7f02004d;
    public static final int abs__progress_secondary_holo_dark = 0x7f02004e;
    public static final int abs__progress_secondary_holo_light = 0x7f02004f;
    public static final int abs__search_dropdown_dark = 0x7f020050;
    public static final int abs__search_dropdown_light = 0x7f020051;
    /**
     * The spinner entries begin with the two 48 variants because the digit '4' (0x34) sorts below
     * 'a', so spinner_48 comes before spinner_ab. The ab entries then pair dark and light across
     * the states default, disabled, focused, plain holo and pressed.
     */
    public static final int abs__spinner_48_inner_holo = 0x7f020052;
    public static final int abs__spinner_48_outer_holo = 0x7f020053;
    public static final int abs__spinner_ab_default_holo_dark = 0x7f020054;
    public static final int abs__spinner_ab_default_holo_light = 0x7f020055;
    public static final int abs__spinner_ab_disabled_holo_dark = 0x7f020056;
    public static final int abs__spinner_ab_disabled_holo_light = 0x7f020057;
    public static final int abs__spinner_ab_focused_holo_dark = 0x7f020058;
    public static final int abs__spinner_ab_focused_holo_light = 0x7f020059;
    public static final int abs__spinner_ab_holo_dark = 0x7f02005a;
    public static final int abs__spinner_ab_holo_light = 0x7f02005b;
    public static final int abs__spinner_ab_pressed_holo_dark = 0x7f02005c;
    public static final int abs__spinner_ab_pressed_holo_light = 0x7f02005d;
    public static final int abs__tab_indicator_ab_holo = 0x7f02005e;
    public static final int abs__tab_selected_focused_holo = 0x7f02005f;
    public static final int abs__tab_selected_holo = 0x7f020060;
    public static final int abs__tab_selected_pressed_holo = 0x7f020061;
    public static final int abs__tab_unselected_pressed_holo = 0x7f020062;
    public static final int abs__textfield_search_default_holo_dark = 0x7f020063;
    public static final int abs__textfield_search_default_holo_light = 0x7f020064;
    /**
     * In textfield_search_right_* versus textfield_search_selected_*, 'r' sorts before 's'.
     * Further on, textfield_searchview_* follows textfield_search_selected_* because, after the
     * shared "textfield_search", '_' sorts below 'v'.
     */
    public static final int abs__textfield_search_right_default_holo_dark = 0x7f020065;
    public static final int abs__textfield_search_right_default_holo_light = 0x7f020066;
    public static final int abs__textfield_search_right_selected_holo_dark = 0x7f020067;
    public static final int abs__textfield_search_right_selected_holo_light = 0x7f020068;
    public static final int abs__textfield_search_selected_holo_dark = 0x7f020069;
    public static final int abs__textfield_search_selected_holo_light = 0x7f02006a;
    public static final int abs__textfield_searchview_holo_dark = 0x7f02006b;
    public static final int abs__textfield_searchview_holo_light = 0x7f02006c;
    public static final int abs__textfield_searchview_right_holo_dark = 0x7f02006d;
    public static final int abs__textfield_searchview_right_holo_light = 0x7f02006e;
    /**
     * The last abs__ constant, at index 111, so its value is 0x7f020000 + 0x6f. The next
     * declaration, backflip_close, takes index 112 (0x70), which confirms the run has no gap
     * between groups.
     */
    public static final int abs__toast_frame = 0x7f02006f;
    public static final int backflip_close = 0x7f020070;
    /**
     * The numbered background entries sort as text, not as numbers. After background_09 comes
     * background_1, then background_10 through background_12, then background_2 through
     * background_8. "background_1" is a prefix of "background_10", so it sorts first, and '1'
     * sorts below '2'. Code that needs these in numeric order cannot rely on declaration or value
     * order.
     */
    public static final int background_01 = 0x7f020071;
    public static final int background_02 = 0x7f020072;
    public static final int background_03 = 0x7f020073;
    public static final int background_04 = 0x7f020074;
    public static final int background_05 = 0x7f020075;
    public static final int background_06 = 0x7f020076;
    public static final int background_07 = 0x7f020077;
    public static final int background_08 = 0x7f020078;
    public static final int background_09 = 0x7f020079;
    /**
     * The twelve two-digit names (01 to 09 and 10 to 12) and eight one-digit names (1 to 8) are
     * separate constants with separate values. For example, background_01 is 0x7f020071 and
     * background_1 is 0x7f02007a. That makes 20 numbered full entries.
     */
    public static final int background_1 = 0x7f02007a;
    public static final int background_10 = 0x7f02007b;
    public static final int background_11 = 0x7f02007c;
    public static final int background_12 = 0x7f02007d;
    public static final int background_2 = 0x7f02007e;
    public static final int background_3 = 0x7f02007f;
    public static final int background_4 = 0x7f020080;
    public static final int background_5 = 0x7f020081;
    public static final int background_6 = 0x7f020082;
    public static final int background_7 = 0x7f020083;
    public static final int background_8 = 0x7f020084;
    /**
     * The thumb group begins here. Its double underscore after "background" makes every thumb name
     * sort before every full background name with a letter suffix. At the ninth character '_' is
     * compared with a letter such as 'a', and '_' is lower. Each background__thumb_X has a
     * matching background_X, in both the 20 numbered entries and the 71 named ones. The numbered
     * full entries still sort ahead of the thumbs because '0' and '1' are below '_'.
     */
    public static final int background__thumb_01 = 0x7f020085;
    public static final int background__thumb_02 = 0x7f020086;
    public static final int background__thumb_03 = 0x7f020087;
    public static final int background__thumb_04 = 0x7f020088;
    public static final int background__thumb_05 = 0x7f020089;
    public static final int background__thumb_06 = 0x7f02008a;
    public static final int background__thumb_07 = 0x7f02008b;
    public static final int background__thumb_08 = 0x7f02008c;
    public static final int background__thumb_09 = 0x7f02008d;
    public static final int background__thumb_1 = 0x7f02008e;
    public static final int background__thumb_10 = 0x7f02008f;
    public static final int background__thumb_11 = 0x7f020090;
    public static final int background__thumb_12 = 0x7f020091;
    public static final int background__thumb_2 = 0x7f020092;
    public static final int background__thumb_3 = 0x7f020093;
    public static final int background__thumb_4 = 0x7f020094;
    public static final int background__thumb_5 = 0x7f020095;
    public static final int background__thumb_6 = 0x7f020096;
    public static final int background__thumb_7 = 0x7f020097;
    public static final int background__thumb_8 = 0x7f020098;
    /**
     * The 71 named thumb entries, from aqua_ex to za, use the same suffix list and order as the 71
     * named full entries further down. A thumb and its full twin are therefore always 0x47 (71)
     * apart in value. For example, background__thumb_aqua_ex is 0x7f020099 and background_aqua_ex
     * is 0x7f0200e0.
     */
    public static final int background__thumb_aqua_ex = 0x7f020099;
    public static final int background__thumb_beach = 0x7f02009a;
    public static final int background__thumb_big_ex = 0x7f02009b;
    public static final int background__thumb_bomb = 0x7f02009c;
    public static final int background__thumb_bubble1 = 0x7f02009d;
    public static final int background__thumb_bubble2 = 0x7f02009e;
    public static final int background__thumb_bush = 0x7f02009f;
    public static final int background__thumb_chaos = 0x7f0200a0;
    public static final int background__thumb_cookie = 0x7f0200a1;
    public static final int background__thumb_cr = 0x7f0200a2;
    public static final int background__thumb_cuve_thunder = 0x7f0200a3;
    public static final int background__thumb_dark = 0x7f0200a4;
    public static final int background__thumb_deni = 0x7f0200a5;
    public static final int background__thumb_double_g = 0x7f0200a6;
    public static final int background__thumb_dream = 0x7f0200a7;
    public static final int background__thumb_evening = 0x7f0200a8;
    public static final int background__thumb_exp = 0x7f0200a9;
    public static final int background__thumb_exp2 = 0x7f0200aa;
    public static final int background__thumb_flash = 0x7f0200ab;
    public static final int background__thumb_flower = 0x7f0200ac;
    public static final int background__thumb_game_ex = 0x7f0200ad;
    public static final int background__thumb_gladge = 0x7f0200ae;
    public static final int background__thumb_heat = 0x7f0200af;
    public static final int background__thumb_heat2 = 0x7f0200b0;
    public static final int background__thumb_hiso = 0x7f0200b1;
    public static final int background__thumb_karakusa = 0x7f0200b2;
    public static final int background__thumb_kira1 = 0x7f0200b3;
    public static final int background__thumb_kira2 = 0x7f0200b4;
    public static final int background__thumb_kotatsu = 0x7f0200b5;
    public static final int background__thumb_labyrinth = 0x7f0200b6;
    /**
     * labyrinth sorts before labyrinth_p as a prefix, and mable, maple and marble order by their
     * third character 'b' < 'p' < 'r'. The same patterns repeat in the full-size list, which keeps
     * the 71-entry offset between twins intact.
     */
    public static final int background__thumb_labyrinth_p = 0x7f0200b7;
    public static final int background__thumb_lr_line = 0x7f0200b8;
    public static final int background__thumb_mable = 0x7f0200b9;
    public static final int background__thumb_maple = 0x7f0200ba;
    public static final int background__thumb_marble = 0x7f0200bb;
    public static final int background__thumb_marble_q = 0x7f0200bc;
    public static final int background__thumb_marble_ze = 0x7f0200bd;
    public static final int background__thumb_mars = 0x7f0200be;
    public static final int background__thumb_neon_circle = 0x7f0200bf;
    public static final int background__thumb_neon_flower = 0x7f0200c0;
    public static final int background__thumb_neon_hart = 0x7f0200c1;
    public static final int background__thumb_neon_lamp = 0x7f0200c2;
    public static final int background__thumb_neon_star = 0x7f0200c3;
    public static final int background__thumb_neon_tree = 0x7f0200c4;
    public static final int background__thumb_rain1 = 0x7f0200c5;
    public static final int background__thumb_rain2 = 0x7f0200c6;
    public static final int background__thumb_rose = 0x7f0200c7;
    public static final int background__thumb_sand = 0x7f0200c8;
    public static final int background__thumb_sand2 = 0x7f0200c9;
    public static final int background__thumb_sandstorm = 0x7f0200ca;
    public static final int background__thumb_screw_thunder = 0x7f0200cb;
    public static final int background__thumb_sea1 = 0x7f0200cc;
    public static final int background__thumb_sea2 = 0x7f0200cd;
    public static final int background__thumb_shine_hex = 0x7f0200ce;
    public static final int background__thumb_speed_ex = 0x7f0200cf;
    public static final int background__thumb_star = 0x7f0200d0;
    public static final int background__thumb_starstar = 0x7f0200d1;
    public static final int background__thumb_sun1 = 0x7f0200d2;
    public static final int background__thumb_sun2 = 0x7f0200d3;
    public static final int background__thumb_tile = 0x7f0200d4;
    public static final int background__thumb_tile2 = 0x7f0200d5;
    public static final int background__thumb_tile_hole = 0x7f0200d6;
    public static final int background__thumb_time_warp = 0x7f0200d7;
    public static final int background__thumb_wall_earth = 0x7f0200d8;
    public static final int background__thumb_wall_mars = 0x7f0200d9;
    public static final int background__thumb_wall_thunder = 0x7f0200da;
    public static final int background__thumb_waterthunder = 0x7f0200db;
    public static final int background__thumb_whiteball = 0x7f0200dc;
    public static final int background__thumb_wind = 0x7f0200dd;
    public static final int background__thumb_worm = 0x7f0200de;
    public static final int background__thumb_za = 0x7f0200df;
    /**
     * The first named full background entry, index 219. From here to background_za the suffixes
     * mirror the named thumbs one for one. A caller holding a thumb constant can therefore reach
     * its full counterpart by adding 71. That holds only while both runs keep the same members and
     * order.
     */
    public static final int background_aqua_ex = 0x7f0200e0;
    public static final int background_beach = 0x7f0200e1;
    public static final int background_big_ex = 0x7f0200e2;
    public static final int background_bomb = 0x7f0200e3;
    public static final int background_bubble1 = 0x7f0200e4;
    public static final int background_bubble2 = 0x7f0200e5;
    public static final int background_bush = 0x7f0200e6;
    public static final int background_chaos = 0x7f0200e7;
    public static final int background_cookie = 0x7f0200e8;
    public static final int background_cr = 0x7f0200e9;
    public static final int background_cuve_thunder = 0x7f0200ea;
    public static final int background_dark = 0x7f0200eb;
    public static final int background_deni = 0x7f0200ec;
    public static final int background_double_g = 0x7f0200ed;
    public static final int background_dream = 0x7f0200ee;
    public static final int background_evening = 0x7f0200ef;
    public static final int background_exp = 0x7f0200f0;
    public static final int background_exp2 = 0x7f0200f1;
    public static final int background_flash = 0x7f0200f2;
    public static final int background_flower = 0x7f0200f3;
    public static final int background_game_ex = 0x7f0200f4;
    public static final int background_gladge = 0x7f0200f5;
    public static final int background_heat = 0x7f0200f6;
    public static final int background_heat2 = 0x7f0200f7;
    public static final int background_hiso = 0x7f0200f8;
    public static final int background_karakusa = 0x7f0200f9;
    public static final int background_kira1 = 0x7f0200fa;
    public static final int background_kira2 = 0x7f0200fb;
    public static final int background_kotatsu = 0x7f0200fc;
    public static final int background_labyrinth = 0x7f0200fd;
    public static final int background_labyrinth_p = 0x7f0200fe;
    /**
     * A hex carry happens between this entry and the next. background_lr_line is 0x7f0200ff and
     * background_mable is 0x7f020100. Adding one to ff rolls the low byte to 00 and raises the
     * next digit, so the run stays contiguous across the byte boundary.
     */
    public static final int background_lr_line = 0x7f0200ff;
    public static final int background_mable = 0x7f020100;
    public static final int background_maple = 0x7f020101;
    public static final int background_marble = 0x7f020102;
    public static final int background_marble_q = 0x7f020103;
    public static final int background_marble_ze = 0x7f020104;
    public static final int background_mars = 0x7f020105;
    public static final int background_neon_circle = 0x7f020106;
    public static final int background_neon_flower = 0x7f020107;
    public static final int background_neon_hart = 0x7f020108;
    public static final int background_neon_lamp = 0x7f020109;
    public static final int background_neon_star = 0x7f02010a;
    public static final int background_neon_tree = 0x7f02010b;
    public static final int background_rain1 = 0x7f02010c;
    public static final int background_rain2 = 0x7f02010d;
    public static final int background_rose = 0x7f02010e;
    public static final int background_sand = 0x7f02010f;
    public static final int background_sand2 = 0x7f020110;
    public static final int background_sandstorm = 0x7f020111;
    public static final int background_screw_thunder = 0x7f020112;
    public static final int background_sea1 = 0x7f020113;
    public static final int background_sea2 = 0x7f020114;
    public static final int background_shine_hex = 0x7f020115;
    public static final int background_speed_ex = 0x7f020116;
    public static final int background_star = 0x7f020117;
    public static final int background_starstar = 0x7f020118;
    public static final int background_sun1 = 0x7f020119;
    public static final int background_sun2 = 0x7f02011a;
    /**
     * tile, tile2 and tile_hole order as prefix first, then '2' (0x32), then '_' (0x5F). This
     * matches the thumb list, where the same three appear in the same order.
     */
    public static final int background_tile = 0x7f02011b;
    public static final int background_tile2 = 0x7f02011c;
    public static final int background_tile_hole = 0x7f02011d;
    public static final int background_time_warp = 0x7f02011e;
    public static final int background_wall_earth = 0x7f02011f;
    public static final int background_wall_mars = 0x7f020120;
    public static final int background_wall_thunder = 0x7f020121;
    public static final int background_waterthunder = 0x7f020122;
    public static final int background_whiteball = 0x7f020123;
    public static final int background_wind = 0x7f020124;
    public static final int background_worm = 0x7f020125;
    public static final int background_za = 0x7f020126;
    /**
     * The button entries under btn_navi_ show prefix ordering again. normal comes first, then
     * normal_disable, then normal_disable_focused, each extending the one before. pressed and
     * selected follow by their first letters. btn_ovedit_ sorts after btn_navi_ ('o' > 'n') and
     * before button_a, because at the fourth character 'b','t','n' is compared with 'b','u','t'
     * and 't' < 'u'.
     */
    public static final int btn_navi_normal = 0x7f020127;
    public static final int btn_navi_normal_disable = 0x7f020128;
    public static final int btn_navi_normal_disable_focused = 0x7f020129;
    public static final int btn_navi_pressed = 0x7f02012a;
    public static final int btn_navi_selected = 0x7f02012b;
    public static final int btn_ovedit_normal = 0x7f02012c;
    public static final int btn_ovedit_pressed = 0x7f02012d;
    public static final int button_a = 0x7f02012e;
    public static final int button_b = 0x7f02012f;
    public static final int camera_crop_height = 0x7f020130;
    public static final int camera_crop_width = 0x7f020131;
    /**
     * The next 18 constants share a single prefix and run from index 301 to 318. Within them the
     * button entries group together, then close, then the profile and tooltip entries. The tooltip
     * entries come in two colour sets of four, each ordered background, bottomnub, topnub, xout.
     */
    public static final int com_facebook_button_background = 0x7f020132;
    public static final int com_facebook_button_icon = 0x7f020133;
    public static final int com_facebook_button_like_background = 0x7f020134;
    public static final int com_facebook_button_like_icon_selected = 0x7f020135;
    public static final int com_facebook_button_login_silver_background = 0x7f020136;
    public static final int com_facebook_button_send_background = 0x7f020137;
    public static final int com_facebook_button_send_icon = 0x7f020138;
    public static final int com_facebook_close = 0x7f020139;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f02013a;
    public static final int com_facebook_profile_picture_blank_square = 0x7f02013b;
    public static final int com_facebook_tooltip_black_background = 0x7f02013c;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f02013d;
    public static final int com_facebook_tooltip_black_topnub = 0x7f02013e;
    public static final int com_facebook_tooltip_black_xout = 0x7f02013f;
    public static final int com_facebook_tooltip_blue_background = 0x7f020140;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f020141;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f020142;
    public static final int com_facebook_tooltip_blue_xout = 0x7f020143;
    /**
     * The 24 common_signin_btn_ entries split into 12 icon and 12 text names, with the same dark
     * and light state suffixes in each half. Every text entry is exactly 12 above its icon twin.
     * For example, icon_dark is 0x7f020144 and text_dark is 0x7f020150. These names sort after the
     * previous prefix group because at the fourth character "com_" has '_' where "comm" has 'm',
     * and '_' is lower.
     */
    public static final int common_signin_btn_icon_dark = 0x7f020144;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020145;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020146;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020147;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020148;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020149;
    public static final int common_signin_btn_icon_focus_light = 0x7f02014a;
    public static final int common_signin_btn_icon_light = 0x7f02014b;
    public static final int common_signin_btn_icon_normal_dark = 0x7f02014c;
    public static final int common_signin_btn_icon_normal_light = 0x7f02014d;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f02014e;
    public static final int common_signin_btn_icon_pressed_light = 0x7f02014f;
    public static final int common_signin_btn_text_dark = 0x7f020150;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020151;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020152;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020153;
    public static final int common_signin_btn_text_disabled_light = 0x7f020154;
    public static final int common_signin_btn_text_focus_dark = 0x7f020155;
    public static final int common_signin_btn_text_focus_light = 0x7f020156;
    public static final int common_signin_btn_text_light = 0x7f020157;
    public static final int common_signin_btn_text_normal_dark = 0x7f020158;
    public static final int common_signin_btn_text_normal_light = 0x7f020159;
    public static final int common_signin_btn_text_pressed_dark = 0x7f02015a;
    public static final int common_signin_btn_text_pressed_light = 0x7f02015b;
    /**
     * custom_button_2 precedes custombutton because at the seventh character '_' (0x5F) is lower
     * than 'b' (0x62). The dialog_ad__btn_close entries that follow are ordered plain, normal,
     * pressed, selected.
     */
    public static final int custom_button_2 = 0x7f02015c;
    public static final int custombutton = 0x7f02015d;
    public static final int dialog_ad__btn_close = 0x7f02015e;
    public static final int dialog_ad__btn_close_normal = 0x7f02015f;
    public static final int dialog_ad__btn_close_pressed = 0x7f020160;
    public static final int dialog_ad__btn_close_selected = 0x7f020161;
    /**
     * Four ic_plusone_ entries in medium, small, standard, tall order. They come before icon
     * because "ic_" has '_' where "ico" has 'o'.
     */
    public static final int ic_plusone_medium_off_client = 0x7f020162;
    public static final int ic_plusone_small_off_client = 0x7f020163;
    public static final int ic_plusone_standard_off_client = 0x7f020164;
    public static final int ic_plusone_tall_off_client = 0x7f020165;
    public static final int icon = 0x7f020166;
    /**
     * image_picker_cell_background sorts ahead of the imagepicker_ names because at the sixth
     * character '_' is lower than 'p'. After the eight imagepicker_ entries, images follows
     * because 'p' < 's'.
     */
    public static final int image_picker_cell_background = 0x7f020167;
    public static final int imagepicker_deprecated_icon_orientation_auto_land = 0x7f020168;
    public static final int imagepicker_deprecated_icon_orientation_auto_port = 0x7f020169;
    public static final int imagepicker_deprecated_icon_orientation_fix_land = 0x7f02016a;
    public static final int imagepicker_deprecated_icon_orientation_fix_port = 0x7f02016b;
    public static final int imagepicker_deprecated_icon_shutter = 0x7f02016c;
    public static final int imagepicker_resizer_diagonal = 0x7f02016d;
    public static final int imagepicker_resizer_horizontal = 0x7f02016e;
    public static final int imagepicker_resizer_vertical = 0x7f02016f;
    public static final int images = 0x7f020170;
    public static final int indicator_autocrop = 0x7f020171;
    public static final int logo = 0x7f020172;
    /**
     * Nine entries share one prefix here: four bubble sizes and colours, then five button
     * background entries. They occupy indexes 366 to 374, between logo and the overlay groups.
     */
    public static final int messenger_bubble_large_blue = 0x7f020173;
    public static final int messenger_bubble_large_white = 0x7f020174;
    public static final int messenger_bubble_small_blue = 0x7f020175;
    public static final int messenger_bubble_small_white = 0x7f020176;
    public static final int messenger_button_blue_bg_round = 0x7f020177;
    public static final int messenger_button_blue_bg_selector = 0x7f020178;
    public static final int messenger_button_send_round_shadow = 0x7f020179;
    public static final int messenger_button_white_bg_round = 0x7f02017a;
    public static final int messenger_button_white_bg_selector = 0x7f02017b;
    /**
     * The overlay thumbs start with overlay__thumb__yurusanai because its extra underscore sorts
     * below 'a'. That puts it ahead of overlay__thumb_aahii even though 'y' is late in the
     * alphabet. This group has 102 entries, and every one has a same-suffix twin in the full
     * overlay list below.
     */
    public static final int overlay__thumb__yurusanai = 0x7f02017c;
    public static final int overlay__thumb_aahii = 0x7f02017d;
    public static final int overlay__thumb_abe = 0x7f02017e;
    public static final int overlay__thumb_ahe = 0x7f02017f;
    public static final int overlay__thumb_ashitakara = 0x7f020180;
    public static final int overlay__thumb_atarana = 0x7f020181;
    public static final int overlay__thumb_attakai = 0x7f020182;
    public static final int overlay__thumb_baaan = 0x7f020183;
    public static final int overlay__thumb_baan = 0x7f020184;
    public static final int overlay__thumb_birthday = 0x7f020185;
    public static final int overlay__thumb_bogya = 0x7f020186;
    public static final int overlay__thumb_buho = 0x7f020187;
    public static final int overlay__thumb_bun = 0x7f020188;
    public static final int overlay__thumb_coolj = 0x7f020189;
    public static final int overlay__thumb_dagasore = 0x7f02018a;
    public static final int overlay__thumb_dododo = 0x7f02018b;
    /**
     * dododo_w sorts before dodododo because the seventh suffix character is '_' in the first and
     * 'd' in the second. In the same way gogogo2 precedes gogogo_w, since '2' (0x32) is below '_'.
     * The full overlay list keeps these same orderings.
     */
    public static final int overlay__thumb_dododo_w = 0x7f02018c;
    public static final int overlay__thumb_dodododo = 0x7f02018d;
    public static final int overlay__thumb_doguo = 0x7f02018e;
    public static final int overlay__thumb_dokidoki = 0x7f02018f;
    public static final int overlay__thumb_dokyun = 0x7f020190;
    public static final int overlay__thumb_don = 0x7f020191;
    public static final int overlay__thumb_dondondon = 0x7f020192;
    public static final int overlay__thumb_dooon = 0x7f020193;
    public static final int overlay__thumb_dopo = 0x7f020194;
    public static final int overlay__thumb_dorage = 0x7f020195;
    public static final int overlay__thumb_dorodoro = 0x7f020196;
    public static final int overlay__thumb_dosun = 0x7f020197;
    public static final int overlay__thumb_dounidemo = 0x7f020198;
    public static final int overlay__thumb_gekioko = 0x7f020199;
    public static final int overlay__thumb_gekiokostic = 0x7f02019a;
    public static final int overlay__thumb_gigi = 0x7f02019b;
    public static final int overlay__thumb_giku = 0x7f02019c;
    public static final int overlay__thumb_gingin = 0x7f02019d;
    public static final int overlay__thumb_gishian = 0x7f02019e;
    public static final int overlay__thumb_gogogo = 0x7f02019f;
    public static final int overlay__thumb_gogogo2 = 0x7f0201a0;
    public static final int overlay__thumb_gogogo_w = 0x7f0201a1;
    public static final int overlay__thumb_goho = 0x7f0201a2;
    public static final int overlay__thumb_gosu = 0x7f0201a3;
    public static final int overlay__thumb_gyuaa = 0x7f0201a4;
    public static final int overlay__thumb_ha = 0x7f0201a5;
    /**
     * ha_ha_ ends in an underscore and falls between ha and hadouken. ha is its prefix, and at the
     * next character '_' sorts below 'd'. Code that builds constant names from strings must keep
     * the trailing underscore, or it will name a different entry.
     */
    public static final int overlay__thumb_ha_ha_ = 0x7f0201a6;
    public static final int overlay__thumb_hadouken = 0x7f0201a7;
    public static final int overlay__thumb_hahaha = 0x7f0201a8;
    public static final int overlay__thumb_hahuhahu = 0x7f0201a9;
    public static final int overlay__thumb_hakushon = 0x7f0201aa;
    public static final int overlay__thumb_hardluck = 0x7f0201ab;
    public static final int overlay__thumb_hekoheko = 0x7f0201ac;
    public static final int overlay__thumb_hihhihhi = 0x7f0201ad;
    public static final int overlay__thumb_hogya = 0x7f0201ae;
    public static final int overlay__thumb_hokuhoku = 0x7f0201af;
    public static final int overlay__thumb_huhaha = 0x7f0201b0;
    public static final int overlay__thumb_imadesho = 0x7f0201b1;
    public static final int overlay__thumb_imihumei = 0x7f0201b2;
    public static final int overlay__thumb_iyaaa = 0x7f0201b3;
    public static final int overlay__thumb_jeje = 0x7f0201b4;
    public static final int overlay__thumb_jitsuni = 0x7f0201b5;
    public static final int overlay__thumb_josidansi = 0x7f0201b6;
    public static final int overlay__thumb_kikoushu = 0x7f0201b7;
    public static final int overlay__thumb_kisama = 0x7f0201b8;
    public static final int overlay__thumb_kobinu = 0x7f0201b9;
    public static final int overlay__thumb_koutou = 0x7f0201ba;
    public static final int overlay__thumb_kupa = 0x7f0201bb;
    public static final int overlay__thumb_kyun = 0x7f0201bc;
    public static final int overlay__thumb_makan = 0x7f0201bd;
    public static final int overlay__thumb_meshiuma = 0x7f0201be;
    public static final int overlay__thumb_nagurare = 0x7f0201bf;
    public static final int overlay__thumb_nakamani = 0x7f0201c0;
    public static final int overlay__thumb_nanjuu = 0x7f0201c1;
    public static final int overlay__thumb_nanka = 0x7f0201c2;
    public static final int overlay__thumb_nantehida = 0x7f0201c3;
    public static final int overlay__thumb_nisenman = 0x7f0201c4;
    public static final int overlay__thumb_nuu = 0x7f0201c5;
    public static final int overlay__thumb_omaera60 = 0x7f0201c6;
    public static final int overlay__thumb_paikuwa = 0x7f0201c7;
    public static final int overlay__thumb_poko = 0x7f0201c8;
    public static final int overlay__thumb_prince = 0x7f0201c9;
    public static final int overlay__thumb_rassun = 0x7f0201ca;
    public static final int overlay__thumb_saitama = 0x7f0201cb;
    public static final int overlay__thumb_semete = 0x7f0201cc;
    public static final int overlay__thumb_shiko = 0x7f0201cd;
    public static final int overlay__thumb_shuudan = 0x7f0201ce;
    public static final int overlay__thumb_shuuzou = 0x7f0201cf;
    public static final int overlay__thumb_soregaotonano = 0x7f0201d0;
    public static final int overlay__thumb_souzou = 0x7f0201d1;
    public static final int overlay__thumb_teketeke = 0x7f0201d2;
    public static final int overlay__thumb_uoouoo = 0x7f0201d3;
    public static final int overlay__thumb_usagi = 0x7f0201d4;
    public static final int overlay__thumb_uso = 0x7f0201d5;
    public static final int overlay__thumb_usotuku = 0x7f0201d6;
    public static final int overlay__thumb_wagagun = 0x7f0201d7;
    public static final int overlay__thumb_yaranaika = 0x7f0201d8;
    public static final int overlay__thumb_zettaini = 0x7f0201d9;
    public static final int overlay__thumb_zuba = 0x7f0201da;
    public static final int overlay__thumb_zudon = 0x7f0201db;
    public static final int overlay__thumb_zugogo = 0x7f0201dc;
    public static final int overlay__thumb_zun = 0x7f0201dd;
    public static final int overlay__thumb_zundoko = 0x7f0201de;
    public static final int overlay__thumb_zunzun = 0x7f0201df;
    public static final int overlay__thumb_zuo = 0x7f0201e0;
    public static final int overlay__thumb_zuttomo = 0x7f0201e1;
    /**
     * The full overlay list begins with overlay__yurusanai for the same underscore reason as its
     * thumb twin. It sits exactly 102 above its thumb, 0x7f0201e2 against 0x7f02017c. That fixed
     * distance holds for every thumb and full pair up to overlay_teketeke.
     */
    public static final int overlay__yurusanai = 0x7f0201e2;
    public static final int overlay_aahii = 0x7f0201e3;
    public static final int overlay_abe = 0x7f0201e4;
    public static final int overlay_ahe = 0x7f0201e5;
    public static final int overlay_ashitakara = 0x7f0201e6;
    public static final int overlay_atarana = 0x7f0201e7;
    public static final int overlay_attakai = 0x7f0201e8;
    public static final int overlay_baaan = 0x7f0201e9;
    public static final int overlay_baan = 0x7f0201ea;
    public static final int overlay_birthday = 0x7f0201eb;
    public static final int overlay_bogya = 0x7f0201ec;
    public static final int overlay_buho = 0x7f0201ed;
    public static final int overlay_bun = 0x7f0201ee;
    public static final int overlay_coolj = 0x7f0201ef;
    public static final int overlay_dagasore = 0x7f0201f0;
    public static final int overlay_dododo = 0x7f0201f1;
    public static final int overlay_dododo_w = 0x7f0201f2;
    public static final int overlay_dodododo = 0x7f0201f3;
    public static final int overlay_doguo = 0x7f0201f4;
    public static final int overlay_dokidoki = 0x7f0201f5;
    public static final int overlay_dokyun = 0x7f0201f6;
    public static final int overlay_don = 0x7f0201f7;
    public static final int overlay_dondondon = 0x7f0201f8;
    public static final int overlay_dooon = 0x7f0201f9;
    public static final int overlay_dopo = 0x7f0201fa;
    public static final int overlay_dorage = 0x7f0201fb;
    public static final int overlay_dorodoro = 0x7f0201fc;
    public static final int overlay_dosun = 0x7f0201fd;
    public static final int overlay_dounidemo = 0x7f0201fe;
    public static final int overlay_gekioko = 0x7f0201ff;
    public static final int overlay_gekiokostic = 0x7f020200;
    public static final int overlay_gigi = 0x7f020201;
    public static final int overlay_giku = 0x7f020202;
    public static final int overlay_gingin = 0x7f020203;
    public static final int overlay_gishian = 0x7f020204;
    public static final int overlay_gogogo = 0x7f020205;
    public static final int overlay_gogogo2 = 0x7f020206;
    public static final int overlay_gogogo_w = 0x7f020207;
    public static final int overlay_goho = 0x7f020208;
    public static final int overlay_gosu = 0x7f020209;
    public static final int overlay_gyuaa = 0x7f02020a;
    public static final int overlay_ha = 0x7f02020b;
    public static final int overlay_ha_ha_ = 0x7f02020c;
    public static final int overlay_hadouken = 0x7f02020d;
    public static final int overlay_hahaha = 0x7f02020e;
    public static final int overlay_hahuhahu = 0x7f02020f;
    public static final int overlay_hakushon = 0x7f020210;
    public static final int overlay_hardluck = 0x7f020211;
    public static final int overlay_hekoheko = 0x7f020212;
    public static final int overlay_hihhihhi = 0x7f020213;
    public static final int overlay_hogya = 0x7f020214;
    public static final int overlay_hokuhoku = 0x7f020215;
    public static final int overlay_huhaha = 0x7f020216;
    public static final int overlay_imadesho = 0x7f020217;
    public static final int overlay_imihumei = 0x7f020218;
    public static final int overlay_iyaaa = 0x7f020219;
    public static final int overlay_jeje = 0x7f02021a;
    public static final int overlay_jitsuni = 0x7f02021b;
    public static final int overlay_josidansi = 0x7f02021c;
    public static final int overlay_kikoushu = 0x7f02021d;
    public static final int overlay_kisama = 0x7f02021e;
    public static final int overlay_kobinu = 0x7f02021f;
    public static final int overlay_koutou = 0x7f020220;
    public static final int overlay_kupa = 0x7f020221;
    public static final int overlay_kyun = 0x7f020222;
    public static final int overlay_makan = 0x7f020223;
    public static final int overlay_meshiuma = 0x7f020224;
    public static final int overlay_nagurare = 0x7f020225;
    public static final int overlay_nakamani = 0x7f020226;
    public static final int overlay_nanjuu = 0x7f020227;
    public static final int overlay_nanka = 0x7f020228;
    public static final int overlay_nantehida = 0x7f020229;
    public static final int overlay_nisenman = 0x7f02022a;
    public static final int overlay_nuu = 0x7f02022b;
    public static final int overlay_omaera60 = 0x7f02022c;
    public static final int overlay_paikuwa = 0x7f02022d;
    public static final int overlay_poko = 0x7f02022e;
    public static final int overlay_prince = 0x7f02022f;
    public static final int overlay_rassun = 0x7f020230;
    public static final int overlay_saitama = 0x7f020231;
    public static final int overlay_semete = 0x7f020232;
    public static final int overlay_shiko = 0x7f020233;
    public static final int overlay_shuudan = 0x7f020234;
    public static final int overlay_shuuzou = 0x7f020235;
    public static final int overlay_soregaotonano = 0x7f020236;
    public static final int overlay_souzou = 0x7f020237;
    public static final int overlay_teketeke = 0x7f020238;
    /**
     * The only overlay_ entry with no thumb twin, so the full list has 103 entries against 102
     * thumbs. It sorts after overlay_teketeke ('k' < 'x' at the fourth suffix character). Because
     * of it, each full overlay after this point is 103 above its thumb rather than 102. For
     * example, overlay__thumb_uoouoo is 0x7f0201d3 and overlay_uoouoo is 0x7f02023a.
     */
    public static final int overlay_text_editor_edit_button = 0x7f020239;
    public static final int overlay_uoouoo = 0x7f02023a;
    public static final int overlay_usagi = 0x7f02023b;
    public static final int overlay_uso = 0x7f02023c;
    public static final int overlay_usotuku = 0x7f02023d;
    public static final int overlay_wagagun = 0x7f02023e;
    public static final int overlay_yaranaika = 0x7f02023f;
    public static final int overlay_zettaini = 0x7f020240;
    public static final int overlay_zuba = 0x7f020241;
    public static final int overlay_zudon = 0x7f020242;
    public static final int overlay_zugogo = 0x7f020243;
    public static final int overlay_zun = 0x7f020244;
    public static final int overlay_zundoko = 0x7f020245;
    public static final int overlay_zunzun = 0x7f020246;
    public static final int overlay_zuo = 0x7f020247;
    public static final int overlay_zuttomo = 0x7f020248;
    /**
     * Ten push__icon_ entries, numbered 01 to 10 with two digits each. Here text order and numeric
     * order agree, unlike the mixed one- and two-digit background names. Their values run from
     * 0x7f020249 to 0x7f020252.
     */
    public static final int push__icon_01 = 0x7f020249;
    public static final int push__icon_02 = 0x7f02024a;
    public static final int push__icon_03 = 0x7f02024b;
    public static final int push__icon_04 = 0x7f02024c;
    public static final int push__icon_05 = 0x7f02024d;
    public static final int push__icon_06 = 0x7f02024e;
    public static final int push__icon_07 = 0x7f02024f;
    public static final int push__icon_08 = 0x7f020250;
    public static final int push__icon_09 = 0x7f020251;
    public static final int push__icon_10 = 0x7f020252;
    /**
     * Eight save_ entries, indexes 595 to 602, in name order from email to twitter.
     */
    public static final int save_email = 0x7f020253;
    public static final int save_fb = 0x7f020254;
    public static final int save_instagram = 0x7f020255;
    public static final int save_line = 0x7f020256;
    public static final int save_messenger = 0x7f020257;
    public static final int save_pinterest = 0x7f020258;
    public static final int save_save = 0x7f020259;
    public static final int save_twitter = 0x7f02025a;
    /**
     * The pelteto_ names start with 'p' yet follow the save_ group, so name order breaks here
     * while the values keep rising by one. pelteto_back_button is 0x7f02025b, right after
     * save_twitter at 0x7f02025a. This confirms that values track list position and not the name.
     * The 31 pelteto_ entries are in character-code order among themselves.
     */
    public static final int pelteto_back_button = 0x7f02025b;
    public static final int pelteto_background = 0x7f02025c;
    public static final int pelteto_background_login_div_bg = 0x7f02025d;
    public static final int pelteto_button_off = 0x7f02025e;
    public static final int pelteto_button_on = 0x7f02025f;
    public static final int pelteto_button_white = 0x7f020260;
    public static final int pelteto_common_list_item_arrow = 0x7f020261;
    public static final int pelteto_common_titlebar_back_btn_normal = 0x7f020262;
    public static final int pelteto_common_titlebar_back_btn_selected = 0x7f020263;
    public static final int pelteto_common_titlebar_common_btn_normal = 0x7f020264;
    public static final int pelteto_common_titlebar_common_btn_selected = 0x7f020265;
    public static final int pelteto_green_button = 0x7f020266;
    public static final int pelteto_main_top_shape = 0x7f020267;
    public static final int pelteto_red_button = 0x7f020268;
    public static final int pelteto_setting_bottom_normal = 0x7f020269;
    public static final int pelteto_setting_bottom_selected = 0x7f02026a;
    public static final int pelteto_setting_category_income_icon = 0x7f02026b;
    public static final int pelteto_setting_confirm_share_icon = 0x7f02026c;
    public static final int pelteto_setting_confirm_tweet_icon = 0x7f02026d;
    public static final int pelteto_setting_corp_icon = 0x7f02026e;
    public static final int pelteto_setting_middle_normal = 0x7f02026f;
    public static final int pelteto_setting_middle_selected = 0x7f020270;
    public static final int pelteto_setting_top_normal = 0x7f020271;
    /**
     * Eight pelteto_target_ icon entries follow the setting entries. pelteto_title_bar_bg closes
     * the group because "tit" sorts after "tar".
     */
    public static final int pelteto_target_dropbox_icon = 0x7f020272;
    public static final int pelteto_target_evernote_icon = 0x7f020273;
    public static final int pelteto_target_facebook_icon = 0x7f020274;
    public static final int pelteto_target_flickr_icon = 0x7f020275;
    public static final int pelteto_target_mixi_icon = 0x7f020276;
    public static final int pelteto_target_posterous_icon = 0x7f020277;
    public static final int pelteto_target_tumblr_icon = 0x7f020278;
    public static final int pelteto_target_twitter_icon = 0x7f020279;
    public static final int pelteto_title_bar_bg = 0x7f02027a;
    /**
     * splash is followed by four step pairs, each listed as stepN then stepNon. stepN is a prefix
     * of stepNon, so each plain entry is one below its "on" twin; for example, step1 is 0x7f02027c
     * and step1on is 0x7f02027d.
     */
    public static final int splash = 0x7f02027b;
    public static final int step1 = 0x7f02027c;
    public static final int step1on = 0x7f02027d;
    public static final int step2 = 0x7f02027e;
    public static final int step2on = 0x7f02027f;
    public static final int step3 = 0x7f020280;
    public static final int step3on = 0x7f020281;
    public static final int step4 = 0x7f020282;
    public static final int step4on = 0x7f020283;
    public static final int test = 0x7f020284;
    /**
     * The 17 tone__thumb_ entries sort the size suffix as text. 01_10x10 precedes 01_4x4 because
     * '1' sorts below '4', and 01_8x8 comes last. Numbered prefixes 01 to 04, 09, 11 and 13 to 17
     * appear; the others do not occur in this class.
     */
    public static final int tone__thumb_01_10x10 = 0x7f020285;
    public static final int tone__thumb_01_4x4 = 0x7f020286;
    public static final int tone__thumb_01_8x8 = 0x7f020287;
    public static final int tone__thumb_02_10x10 = 0x7f020288;
    public static final int tone__thumb_02_8x8 = 0x7f020289;
    public static final int tone__thumb_03_10x10 = 0x7f02028a;
    public static final int tone__thumb_03_8x8 = 0x7f02028b;
    public static final int tone__thumb_04_10x10 = 0x7f02028c;
    public static final int tone__thumb_04_8x8 = 0x7f02028d;
    public static final int tone__thumb_09_6x6 = 0x7f02028e;
    public static final int tone__thumb_11_6x6 = 0x7f02028f;
    public static final int tone__thumb_13_8x8 = 0x7f020290;
    public static final int tone__thumb_14_8x8 = 0x7f020291;
    public static final int tone__thumb_15_8x8 = 0x7f020292;
    public static final int tone__thumb_16_8x8 = 0x7f020293;
    /**
     * tone__thumb_17_5x has no tile counterpart, while tone__thumb_17_5x5 does. It sorts before
     * its longer sibling as a prefix, and it accounts for the 17 thumbs against 16 tiles.
     */
    public static final int tone__thumb_17_5x = 0x7f020294;
    public static final int tone__thumb_17_5x5 = 0x7f020295;
    /**
     * The 16 tone__tile_ entries repeat the thumb suffixes in the same order, minus 17_5x. The
     * distance from thumb to tile is therefore 17 for each pair, for example 0x7f020285 and
     * 0x7f020296 for 01_10x10.
     */
    public static final int tone__tile_01_10x10 = 0x7f020296;
    public static final int tone__tile_01_4x4 = 0x7f020297;
    public static final int tone__tile_01_8x8 = 0x7f020298;
    public static final int tone__tile_02_10x10 = 0x7f020299;
    public static final int tone__tile_02_8x8 = 0x7f02029a;
    public static final int tone__tile_03_10x10 = 0x7f02029b;
    public static final int tone__tile_03_8x8 = 0x7f02029c;
    public static final int tone__tile_04_10x10 = 0x7f02029d;
    public static final int tone__tile_04_8x8 = 0x7f02029e;
    public static final int tone__tile_09_6x6 = 0x7f02029f;
    public static final int tone__tile_11_6x6 = 0x7f0202a0;
    public static final int tone__tile_13_8x8 = 0x7f0202a1;
    public static final int tone__tile_14_8x8 = 0x7f0202a2;
    public static final int tone__tile_15_8x8 = 0x7f0202a3;
    public static final int tone__tile_16_8x8 = 0x7f0202a4;
    public static final int tone__tile_17_5x5 = 0x7f0202a5;
    /**
     * Five viral_ entries in name order: about, facebook, freeapps, help, twitter.
     */
    public static final int viral_about = 0x7f0202a6;
    public static final int viral_facebook = 0x7f0202a7;
    public static final int viral_freeapps = 0x7f0202a8;
    public static final int viral_help = 0x7f0202a9;
    /**
     * The final constant, index 682, so its value is 0x7f020000 + 0x2aa. Counting indexes 0
     * through 682 gives the 683 constants in the class. A name appended after this would take
     * 0x7f0202ab and shift nothing above it. An insertion anywhere earlier would change every
     * later value.
     */
    public static final int viral_twitter = 0x7f0202aa;
}
