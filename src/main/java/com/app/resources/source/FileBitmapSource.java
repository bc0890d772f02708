/*
 * Loads a bitmap by decoding a file, returning null when the file does not exist. recycle frees
 * the bitmap it is given.
 */
package com.app.resources.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class FileBitmapSource implements BitmapSource {
	private File file;
	
	public FileBitmapSource(File file) {
		this.file = file;
	}
	
	@Override
	public Bitmap load() {
		if (file.exists())
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		return null;
	}

	@Override
	public void recycle(Bitmap bitmap) {
		bitmap.recycle();
	}
}
