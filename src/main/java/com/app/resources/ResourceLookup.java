/*
 * Maps short asset names to Android drawable resource ids by building a prefixed name and looking
 * it up in the package's resources, and holds the fixed name lists for backgrounds, tones and
 * overlays. A full image and its thumbnail use different prefixes, for example background_star
 * against background__thumb_star. One instance can be shared through setInstance and getInstance,
 * and getInstance returns null until setInstance has been called.
 */
package com.app.resources;

import android.content.Context;

public class ResourceLookup {
	private Context context;
	/**
	 * Order here is the order getBackgroundNames returns, and so the order of any id array built
	 * from that list.
	 */
	private static String[] backgroundNames = new String[] { "1", "2", "3", "4",
		"5", "6", "7", "8", "bomb", "bubble1", "bubble2", "chaos", "cuve_thunder",
		"dark", "flash", "flower", "heat", "kira1", "kira2", "mable", "marble", "rain1",
		"rain2", "sand", "sand2", "sandstorm", "screw_thunder", "star", "sun1", "sun2", "waterthunder",
		"wind", "cookie", "cr", "double_g", "evening", "exp", "heat2", "rose",
		"sea1", "sea2", "starstar", "tile", "whiteball", "exp2", "mars", "neon_circle",
		"neon_flower", "neon_hart", "neon_lamp", "neon_star", "neon_tree", "tile2", "wall_earth",
		"wall_mars", "wall_thunder", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
		"aqua_ex", "beach", "big_ex", "bush", "deni", "dream", "game_ex", "gladge", "hiso", "karakusa", "kotatsu", "labyrinth",
		"labyrinth_p", "lr_line", "maple", "marble_q", "marble_ze", "shine_hex", "speed_ex", "tile_hole", "time_warp", "worm",
		"za" };
	/**
	 * Tone names as returned by getToneNames; each one maps to a tone__tile_ and a tone__thumb_
	 * drawable.
	 */
	private static String[] toneNames = new String[] { "01_4x4", "01_8x8", "01_10x10", "02_8x8", "02_10x10", "03_8x8", "03_10x10", "04_8x8", "04_10x10",
		"09_6x6", "11_6x6", "13_8x8", "14_8x8", "15_8x8", "16_8x8", "17_5x5" };
	private static String[] overlayNames = new String[] { "atarana", "baan", "bogya", "buho", "bun", "dododo", "dododo_w", "doguo", "dokidoki", "dondondon",
		"dounidemo", "gishian", "gogogo", "gogogo_w", "goho", "gyuaa", "ha_ha_", "hahaha", "huhaha", "kobinu", "kupa", "kyun", "nagurare",
		"omaera60", "poko", "shuuzou", "usagi", "wagagun", "yaranaika", "zuba", "zugogo", "zuttomo", "dagasore", "don", "dopo", "dosun", "giku",
		"gingin", "hardluck", "kisama", "nakamani", "semete", "soregaotonano", "zettaini", "ashitakara", "birthday", "dokyun", "hahuhahu",
		"hekoheko", "hokuhoku", "imadesho", "meshiuma", "paikuwa", "prince", "zudon", "zunzun", "ahe", "coolj", "gekioko", "gekiokostic", "gosu", "ha",
		"hadouken", "makan", "nanjuu", "shiko", "zun", "zuo", "aahii", "abe", "attakai", "baaan", "dodododo", "dooon", "dorage", "dorodoro", "gigi",
		"gogogo2", "hakushon", "hihhihhi", "hogya", "imihumei", "iyaaa", "jeje", "jitsuni", "josidansi", "kikoushu", "koutou", "nanka", "nantehida",
		"nisenman", "nuu", "rassun", "saitama", "shuudan", "souzou", "teketeke", "uoouoo", "uso", "usotuku", "zundoko" };

	private ResourceLookup() {
	}
	
	public ResourceLookup(Context context){
		this.context = context;
	}
	
	/**
	 * getIdentifier returns 0 when no drawable of that name exists in the app package, so callers
	 * must treat 0 as missing.
	 */
	private int resourceId(Context context, String prefix, String name) {
		String resName = prefix + name;
		return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
	}

	private static ResourceLookup instance;

	public static ResourceLookup getInstance() {
		return instance;
	}

	public static void setInstance(ResourceLookup lookup) {
		instance = lookup;
	}

	/**
	 * The result runs parallel to names: ids[i] belongs to names[i], and a missing drawable gives
	 * 0.
	 */
	private int[] resourceIds(Context ctx, String prefix, String[] names){
		int[] ids = new int[names.length];
		for(int i = 0; i < names.length; i++){
			ids[i] = resourceId(ctx, prefix, names[i]);
		}
		return ids;
	}

	public int getBackgroundId(String name) {
		return resourceId(context, "background_", name);
	}

	public int[] getBackgroundThumbIds(String[] names) {
		return resourceIds(context, "background__thumb_", names);
	}

	/**
	 * For example, getToneId("01_4x4") looks up tone__tile_01_4x4.
	 */
	public int getToneId(String name) {
		return resourceId(context, "tone__tile_", name);
	}

	public int[] getToneThumbIds(String[] names) {
		return resourceIds(context, "tone__thumb_", names);
	}

	/**
	 * Returns the shared static array, not a copy, so a caller's edits are seen by every other
	 * user.
	 */
	public String[] getBackgroundNames() {
		return backgroundNames;
	}

	public int getOverlayId(String name) {
		return resourceId(context, "overlay_", name);
	}

	public int[] getOverlayThumbIds(String[] names) {
		return resourceIds(context, "overlay__thumb_", names);
	}

	public String[] getToneNames() {
		return toneNames;
	}

	public String[] getOverlayNames() {
		return overlayNames;
	}

}
