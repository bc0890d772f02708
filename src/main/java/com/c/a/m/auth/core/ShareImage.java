/*
 * Holds an image to share: its stream, MIME type, file name and optional description, with chained
 * setters. Unless set raw, a name gets the extension that MimeTypeMap gives for the MIME type; the
 * constructor starts with "image", so for image/png the name is image.png.
 */
package com.c.a.m.auth.core;

import android.webkit.MimeTypeMap;

import java.io.InputStream;

public class ShareImage {
	private InputStream stream;
	private String mimeType;
	private String name;
	private String description;
	
	private ShareImage() {
		
	}
	
	public ShareImage(InputStream stream, String mimeType) {
		this.stream = stream;
		this.mimeType = mimeType;
		this.setName("image");
	}
	
	private String withExtension(String name) {
		MimeTypeMap mtm = MimeTypeMap.getSingleton();
		String ext = mtm.getExtensionFromMimeType(this.mimeType);
		if (ext != null) {
			ext = "." + ext;
			// Names that already end in the extension are left alone, so photo.png stays as is;
			// the check is case-sensitive, so photo.PNG becomes photo.PNG.png.
			if (!name.endsWith(ext)) {
				name += ext;
			}
		}
		return name;
	}
	
	public ShareImage setName(String name) {
		return this.setName(name, false);
	}
	
	public ShareImage setName(String name, boolean raw) {
		if (!raw) {
			name = this.withExtension(name);
		}
		
		this.name = name;
		return this;
	}
	
	public InputStream getStream() {
		return this.stream;
	}
	
	public ShareImage setDescription(String description) {
		this.description = description;
		return this;
	}
	
	public String getMimeType() {
		return this.mimeType;
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getDescription() {
		return this.description;
	}
}
