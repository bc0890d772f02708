/*
 * Turns one photo into a set of background mask layers and small preview tiles, writing both
 * through a BitmapCache. build converts the source once, then for each key in layerKeys applies
 * the matching filter effect, saves the full mask, composites a square thumbnail over the
 * background tile and fill color, and tells every listener. The thumbnails and masks maps track
 * the written files, and getThumbnail and getMask read them back as file sources. pause and resume
 * toggle a flag that build polls between steps on its own thread, so a paused build still responds
 * to job cancellation.
 */
package com.app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.FloatMath;
import android.util.Log;

import com.app.resources.filter.ImageFilter;
import com.app.resources.filter.MagickComicFilter;
import com.app.resources.filter.MagickImage;
import com.app.resources.source.BitmapSource;
import com.app.resources.source.FileBitmapSource;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Creates mask for photo background.
 * 
 * 
 *
 */
public class BackgroundMaskBuilder {
	
	public boolean debugEnabled;
	/**
	 * Order in which build paints layers; every key here has a branch in createEffect, so the
	 * effect it gets is never null during build.
	 */
	private String[] layerKeys = { "black.high", "black.low", "blue.high", "blue.low", "white.high", "white.low", "auto.middle", "auto.high", "auto.low", };
	/**
	 * Fill drawn behind each thumbnail's transparent pixels, given as HSV with hue 0, saturation
	 * 0.48 and value 0.89.
	 */
	private int backgroundColor = Color.HSVToColor(new float[]{0, 0.48f, 0.89f});
	/**
	 * Edge length of the square thumbnail tile; the scaled thumbnail's shorter side is set to this
	 * before the centre crop.
	 */
	private int maskWidth = 86;
	private int maskHeight = 86;
	/**
	 * A set, so adding the same listener twice registers it once; the order of callbacks is not
	 * fixed.
	 */
	private Set<MaskListener> listeners = new HashSet<MaskListener>();
	private BitmapCache cache;
	
	/**
	 * Layer name to thumbnail bitmap file.
	 * 
	 * @see BitmapCache
	 */
	private Map<String, File> thumbnails = new HashMap<String, File>();
	
	/**
	 * Layer name to mask bitmap file.
	 * 
	 * @see BitmapCache
	 */
	private Map<String, File> masks = new HashMap<String, File>();
	/**
	 * Read and written only inside synchronized (this) blocks, which also guard the wait and
	 * notify pair.
	 */
	private boolean paused;

	private BackgroundMaskBuilder() {
		
	}
	
	/**
	 * The cache receives every mask and thumbnail file this builder writes.
	 */
	public BackgroundMaskBuilder(BitmapCache cache) {
		this.cache = cache;
	}
	
	/**
	 * Keeps a missing map entry or a failed write as null instead of wrapping it.
	 */
	private BitmapSource toFileSource(File file) {
		return file == null ? null : new FileBitmapSource(file);
	}
	
	/**
	 * Waits while paused flag is set. Use #pause and #resume to change the flag.
	 */
	private void waitWhilePaused(CancelCheck cancelCheck) {
		synchronized (this) {
			// Polls every 100 ms and wakes early on resume's notify; each pass runs the cancel
			// check, which throws out of build once the job is cancelled, so a cancelled job does
			// not stay stuck here. An interrupt is swallowed and the loop keeps checking the flag.
			while (paused) {
				cancelCheck.check();
				try {
					wait(100);
				} catch (InterruptedException e) {
					// ignored exception
				}
			}
		}
	}

	private void saveThumbnail(String layerKey, Bitmap thumbnail) {
		// If the cache write fails the map records null for the key, and getThumbnail then returns
		// null.
		File file = writeFile("bgmask_thumb_" + layerKey, thumbnail);
		thumbnails.put(layerKey, file);
	}

	private void saveMask(String layerKey, Bitmap maskLayer) {
		File file = writeFile("bgmask_" + layerKey, maskLayer);
		masks.put(layerKey, file);		
	}
	
	private File writeFile(String name, Bitmap bitmap){
		return cache.save(name, bitmap);
	}

	private void log(String message) {
		if (debugEnabled) {
			Log.v("BackgroundMaskBuilder", message);
		}
	}
	
	
	/**
	 * Layers differ only in filter and strength: auto keys trace comic edges at 0.1 to 0.2, and
	 * the others make black, blue or white transparent at 0.4 to 0.65. An unknown key returns
	 * null.
	 */
	private LayerEffect createEffect(String key) {
		if ("auto.high".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.applyComicEdges(src, 0.2f);
				}
			};
		} else if ("auto.middle".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.applyComicEdges(src, 0.15f);
				}
			};
		} else if ("auto.low".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.applyComicEdges(src, 0.1f);
				}
			};
		} else if ("black.high".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.makeColorTransparent(src, Color.BLACK, 0.65f);
				}
			};		
		} else if ("black.middle".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.makeColorTransparent(src, Color.BLACK, 0.5f);
				}
			};
		} else if ("black.low".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.makeColorTransparent(src, Color.BLACK, 0.4f);
				}
			};
		} else if ("blue.high".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.makeColorTransparent(src, Color.BLUE, 0.65f);
				}
			};
		} else if ("blue.middle".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.makeColorTransparent(src, Color.BLUE, 0.55f);
				}
			};
		} else if ("blue.low".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.makeColorTransparent(src, Color.BLUE, 0.4f);
				}
			};
		} else if ("white.high".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.makeColorTransparent(src, Color.WHITE, 0.4f);
				}
			};
		} else if ("white.middle".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.makeColorTransparent(src, Color.WHITE, 0.5f);
				}
			};
		} else if ("white.low".equals(key)) {
			return new LayerEffect() {
				public MagickImage apply(ImageFilter f, MagickImage src) {
					return f.makeColorTransparent(src, Color.WHITE, 0.6f);
				}
			};
		}
		return null;
	
	}
	
	public int getBackgroundColor() {
		return backgroundColor;
	}
	
	public BitmapSource getThumbnail(String key) {
		return toFileSource(thumbnails.get(key));
	}
	
	public void addListener(MaskListener listener) {
		listeners.add(listener);
	}

	/**
	 * All painting goes here.
	 * FIXME optimize memory use: recycle() all the bitmaps when not needed
	 * @param job
	 * @param ctx
	 * @param src
	 *            Input image
	 * @param background
	 *            background tile
	 */
	public void build(ImageJob job, Context ctx, BitmapSource src, BitmapSource background) {
		// The same check runs inside the filter and in waitWhilePaused, so a cancel can stop the
		// build mid-filter or between steps.
		CancelCheck cancelCheck = job.checkpoint();
		ImageFilter f = new MagickComicFilter(ctx);
		//FIXME this must be set back to null
		f.setCancelCheck(cancelCheck);
		// The source is decoded once and converted; the bitmap goes back to its source at once, so
		// only the converted image lives across all layers.
		Bitmap tmpBitmap = src.load();
		MagickImage image = f.toImage(tmpBitmap);
		src.recycle(tmpBitmap);
		
		// The converted image is released once the layers are done or the build is cancelled.
		try {
			for (String layerKey : this.layerKeys) {
				waitWhilePaused(cancelCheck);
				log("bg (" + layerKey + ") start");
				LayerEffect effect = createEffect(layerKey);
				MagickImage maskImage = effect.apply(f, image);
				waitWhilePaused(cancelCheck);
				// Each mask comes back as a bitmap and its filter image is released before saving,
				// so only one layer's filter output is held at a time.
				Bitmap tmpMask = maskImage.toBitmap();
				maskImage.recycle();
				saveMask(layerKey, tmpMask);
			
				// Scales so the shorter side equals the thumbnail size: a 200 by 100 mask gives
				// ratio 2, so the thumbnail is ceil(86 * 2) = 172 by 86; a square mask stays 86 by
				// 86.
				float ratio = (float) tmpMask.getWidth() / tmpMask.getHeight();
				int thumbnailWidth = maskWidth;
				int thumbnailHeight = maskHeight;

				// keep the mask's aspect ratio; the shorter side stays at the thumbnail size
				if (ratio > 1.0) {
					thumbnailWidth = (int) FloatMath.ceil(thumbnailWidth * ratio);
				} else if (ratio < 1.0) {
					thumbnailHeight = (int) FloatMath.ceil(thumbnailHeight / ratio);
				}
			
				Bitmap tmpThumbnail = Bitmap.createBitmap(thumbnailWidth, thumbnailHeight, Bitmap.Config.ARGB_8888);
				Rect tmpThumbRect = new Rect(0, 0,
						tmpThumbnail.getWidth(), tmpThumbnail.getHeight());

				Paint tmpPaint = new Paint();
				Canvas tmpCanvas = new Canvas(tmpThumbnail);
			
				// Cleared first so the new ARGB bitmap starts fully transparent.
				tmpCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				// old pixels have no effect on color of the result, the result now holds new pixels
				tmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
				// Stretches the whole mask onto the thumbnail, copying its alpha as it is.
				tmpCanvas.drawBitmap(tmpMask, null, tmpThumbRect, tmpPaint);			
				tmpMask.recycle();
			
				// The background tile may be absent; the thumbnail then keeps the mask's own
				// colors.
				tmpMask = background.load();
				if (tmpMask != null) {
					// SRC_IN keeps tile pixels only where the mask has alpha, so the mask shapes
					// the tile.
					tmpPaint.setXfermode(new PorterDuffXfermode(
							PorterDuff.Mode.SRC_IN));
					// show only tone
					tmpCanvas.drawBitmap(tmpMask, null, tmpThumbRect, tmpPaint);
					background.recycle(tmpMask);
				}

				// DST_OVER paints the fill color only beneath pixels that are still transparent,
				// leaving the masked tile on top.
				tmpCanvas.drawColor(getBackgroundColor(), PorterDuff.Mode.DST_OVER);
				// crop the tile and save thumbnail
				tmpMask = Bitmap.createBitmap(tmpThumbnail, (tmpThumbnail.getWidth() - maskWidth) / 2, (tmpThumbnail.getHeight() - maskHeight) / 2, maskWidth,
						maskHeight);
				// The crop above takes the centred 86 by 86 square: for a 172 by 86 thumbnail it
				// starts at x = (172 - 86) / 2 = 43, y = 0.
				tmpThumbnail.recycle();

				saveThumbnail(layerKey, tmpMask);
				tmpMask.recycle();
				waitWhilePaused(cancelCheck);
				log("bg (" + layerKey + ") done");

				// Listeners hear of a layer only after both its mask and its thumbnail have been
				// saved.
				for (MaskListener listener : listeners) {
					listener.onLayerDone(layerKey);
				}
			}
		} finally {
			// Runs on cancel or any failure too, so the converted source image is always released.
			image.recycle();
		}
		
		// A pause here delays onAllDone; a cancellation or any exception in the loop skips it
		// entirely.
		waitWhilePaused(cancelCheck);

		for (MaskListener listener : listeners) {
			listener.onAllDone();
		}
	}
	
	public BitmapSource getMask(String key) {
		return toFileSource(masks.get(key));
	}
	
	/**
	 * Removes the listener.
	 * 
	 * @param listener
	 */
	public void removeListener(MaskListener listener) {
		listeners.remove(listener);
	}
	
	/**
	 * Returns the internal array itself, so a caller's changes alter the order build uses.
	 */
	public String[] getLayerKeys(){
		return layerKeys;
	}	
	
	/**
	 * Takes effect at the next waitWhilePaused call in build; a step already running finishes
	 * first.
	 */
	public void pause(){
		synchronized (this) {
			if(!paused){
				paused = true;
			}
		}
	}
	
	public void resume(){
		synchronized (this) {
			if(paused){
				paused = false;
				// Wakes a waiting build thread at once rather than after its 100 ms poll.
				notify();
			}
		}
	}

}
