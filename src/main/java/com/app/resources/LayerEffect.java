/*
 * One filter step that BackgroundMaskBuilder applies to the source image to produce a layer.
 */
package com.app.resources;

import com.app.resources.filter.ImageFilter;
import com.app.resources.filter.MagickImage;

public interface LayerEffect {
	MagickImage apply(ImageFilter f, MagickImage image);
}
