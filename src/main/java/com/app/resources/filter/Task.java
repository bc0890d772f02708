/*
 * One image step that may throw MagickException, so runTask can catch and log failures in one
 * place.
 */
package com.app.resources.filter;

import magick.MagickException;
import magick.ext.ExtMagickImage;

interface Task {
	ExtMagickImage run() throws MagickException;
}
