/*
 * Writes bitmaps as files under one directory with a shared name prefix, returning the File on
 * success or null on failure, and remembers each written name so clearSaved can delete them.
 */
package com.app.resources;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class BitmapCache {
	private File directory;
	private String prefix;
	private Set<String> savedNames = new HashSet<String>();

	public BitmapCache(File directory, String prefix) {
		this.directory = directory;
		this.prefix = prefix;
	}

	private File compressTo(File file, Bitmap bitmap, CompressFormat format,
			int quality) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(format, quality, out);
			out.close();
			// Recorded only after compress and close succeed, so clearSaved deletes only completed
			// writes.
			savedNames.add(file.getName());
			return file;
		} catch (FileNotFoundException e) {
		} catch (IOException err) {
		}
		return null;
	}

	public File save(String label, Bitmap bitmap) {
		// With prefix p, the label bgmask_auto.high becomes p_bgmask_auto.high.png.
		File file = new File(directory, prefix + "_" + label + ".png");
		return compressTo(file, bitmap, CompressFormat.PNG, 100);
	}

	public File save(String label, Bitmap bitmap, CompressFormat format,
			int quality) {
		// Unlike the PNG form, this adds no extension; the label must carry one if it is wanted.
		File file = new File(directory, prefix + "_" + label);
		return compressTo(file, bitmap, format, quality);
	}

	public void clearSaved() {
		for (String name : savedNames) {
			new File(directory, name).delete();
		}
	}

}
