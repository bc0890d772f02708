/*
 * Operations the editor screen hands to its host activity, which supplies them through EditorHost.
 */
package com.beldarex;

import android.graphics.Bitmap;

public interface EditorDelegate {
	void showBitmap(Bitmap bm);

	void save();
	void openSettings();
	void goTop();
	void goBack();
	void openEditor();
}
