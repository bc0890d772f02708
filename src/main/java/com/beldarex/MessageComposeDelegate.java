/*
 * Operations the compose dialog hands to its host: posting text, closing, and filling its preview
 * image.
 */
package com.beldarex;

import android.widget.ImageView;

public interface MessageComposeDelegate {
	void postText(String text);
	void close();
	void setPreviewImage(ImageView previewView);
}
