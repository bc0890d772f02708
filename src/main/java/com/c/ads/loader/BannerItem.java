package com.c.ads.loader;

import android.graphics.drawable.Drawable;

/**
 * Androidアプリに広告を表示するための広告アイテムを表す。<br/>
 * 
 * 基本的な広告の表示は、このアイテムに含まれる画像を、とある画面上に張り付ければ完了する。<br/>
 * それに加えて、タイトルがある場合はタイトルもあわせてレイアウトに追加する。
 * 
 * 
 */
public interface BannerItem {
	/**
	 * 広告を表示する背景画像を取得する。
	 * 
	 * @return 広告の背景画像。
	 */
	Drawable getDrawable();

	/**
	 * 広告のタイトルを取得する。
	 * 
	 * このタイトル文字列が{@code null}である場合、タイトルはなし。
	 * 
	 * @return 広告のタイトル。
	 */
	String getTitle();
}
