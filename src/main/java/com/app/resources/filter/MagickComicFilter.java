/*
 * Runs ImageMagick operations behind the ImageFilter methods. toImage wraps an Android bitmap.
 * applyComicEdges thresholds a desaturated image and makes the regions flood-filled from three
 * top-row points transparent. makeColorTransparent clears pixels near one colour. The two
 * operations go through runTask, which logs a MagickException and returns null instead of
 * throwing. buildComicEdges calls checkCancelled between steps, so setCancelCheck must be called
 * first.
 */
package com.app.resources.filter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.app.util.ZipExtractor;

import magick.DrawInfo;
import magick.MagickException;
import magick.PixelPacket;
import magick.ext.ExtMagick;
import magick.ext.ExtMagickImage;

public class MagickComicFilter extends BaseImageFilter {
	
	public MagickComicFilter(Context context) {
		super(context);
	}
	
	/**
	 * Returns null when the task throws, so callers of applyComicEdges and makeColorTransparent
	 * must check for null.
	 */
	private MagickImage runTask(Task task) {
		try {
			return new MagickImage(task.run());
		} catch (MagickException e) {
			logError(e);
			return null;
		}
	}
	
	public static void installMagickConfig(Context context) throws IOException {
		File configDir = new File(context.getExternalCacheDir(), "MagickConfig");
		// Files left in the directory from earlier runs are deleted before the archive is
		// extracted into its parent.
		configDir.mkdirs();
		for (File file : configDir.listFiles()) {
			file.delete();
		}
		AssetManager assets = context.getAssets();
		InputStream in = null;
		try {
			in = assets.open("MagickConfig.zip");
			ZipExtractor.extract(configDir.getParentFile(), in);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		// The new directory goes before the existing search path, joined with a colon.
		ExtMagick.setMagickConfigurePath(configDir.getAbsolutePath()+":"+ExtMagick.getMagickConfigurePath());
	}

	private void logError(MagickException e) {
		Log.w("ComicFilterSetMagickBackend", e);
	}

	final ExtMagickImage buildTransparent(MagickImage sourceImage, int color, float fuzz) throws MagickException {
		ExtMagickImage sourceEmg = sourceImage.getImage();
		ExtMagickImage outEmg = MagickImage.copyImage(sourceEmg);
		// Opacity is the full quantum range, and fuzz 0.1 with a 65535 range gives 6553; the 8-bit
		// colour channels are scaled to the quantum range too.
		int q = quantumRange();
		outEmg.transparentPaintImage(new PixelPacket(Color.red(color) * q / 255, Color.green(color) * q / 255, Color.blue(color) * q / 255, Color.alpha(color)), q, (int)(fuzz * q), false);
		outEmg.setImageAlphaChannel(5);
		outEmg.setImageAlphaChannel(3);
        return outEmg;
	}

	final ExtMagickImage buildComicEdges(MagickImage sourceImage, float edgeMinLevel) throws MagickException {
		
		ExtMagickImage sourceEmg = sourceImage.getImage();
		
		ExtMagickImage edgesEmg = MagickImage.copyImage(sourceEmg);
		// The fill colour is read as one pixel packet from the source's first row, starting at (0,
		// 0).
		PixelPacket cornerColor = sourceEmg.getAuthenticPixels(0, 0, sourceEmg.getWidth(), 1);
		DrawInfo drawInfo = DrawInfo.extAcquireDrawInfo();
		// The rectangle covers the whole copy, so edgesEmg becomes one solid colour before it is
		// composited onto another copy of the source.
		drawInfo.setPrimitive("rectangle 0,0,"+edgesEmg.getWidth()+","+edgesEmg.getHeight());
		drawInfo.setFill(cornerColor);
		edgesEmg.drawImage(drawInfo);
		
		// Each checkCancelled call gives the cancel check a chance to stop between costly steps.
		checkCancelled();
		
		ExtMagickImage outEmg = MagickImage.copyImage(sourceEmg);
		outEmg.compositeImage(26, edgesEmg, 0, 0);
		edgesEmg.recycle();
		
		checkCancelled();
		
		// desaturate
		outEmg.modulateImage("(100,0,0)");
		outEmg.setImageAlphaChannel(4);
		
		checkCancelled();

		outEmg.normalizeImage();
		// The level is a fraction of the quantum range. For example, 0.5 with a 65535 range gives
		// a threshold of 32767.5.
		outEmg.thresholdImage(edgeMinLevel * quantumRange());
		
		// trim transparent
		DrawInfo dinfo = DrawInfo.extAcquireDrawInfo();
		dinfo.setFill(new PixelPacket(0, 0, 0, 0));
		
		// trim corners
		int edgeWidth;

		int width = outEmg.getWidth();
		edgeWidth = 1;

		// The centre and right copies are taken before any flood fill, so each starts from the
		// thresholded image.
		ExtMagickImage outEmgCentre = MagickImage.copyImage(outEmg);
		
		ExtMagickImage outEmgRight = MagickImage.copyImage(outEmg);
		
		// The corner fill edits outEmg itself, and the later target colours are read from outEmg
		// after this fill.
		floodFillRegion(outEmg, outEmg, dinfo, 0, 0, edgeWidth);
	
		checkCancelled();
		
		// With a width of 101, the centre start is x 50 and the right start is x 100, both on the
		// top row. Each filled copy has its alpha negated and is composited into outEmg's alpha
		// channel, then recycled.
		floodFillRegion(outEmgCentre, outEmg, dinfo, width / 2, 0, edgeWidth);
		
		checkCancelled();
		
		outEmgCentre.negateImageChannel(8 /* AlphaChannel */ , false);
		outEmg.compositeImageChannel(8 /* AlphaChannel */, 38, outEmgCentre, 0, 0);
		outEmgCentre.recycle();
		
		floodFillRegion(outEmgRight, outEmg, dinfo, width - 1, 0, edgeWidth);
		
		checkCancelled();
		
		outEmgRight.negateImageChannel(8 /* AlphaChannel */ , false);
		outEmg.compositeImageChannel(8 /* AlphaChannel */, 38, outEmgRight, 0, 0);
		outEmgRight.recycle();
		
		checkCancelled();
		
		outEmg.setImageAlphaChannel(3);
		
		checkCancelled();
		
		return outEmg;
	}

	// Flood-fills outEmg from (x, y), matching the pixels of sourceEmg at that point.
	private void floodFillRegion(ExtMagickImage outEmg, ExtMagickImage sourceEmg, DrawInfo dinfo, int x, int y, int edgeWidth) throws MagickException {
		// With edgeWidth 1, the target colour is read from the single pixel at (x, y).
		PixelPacket targetColor = sourceEmg.getAuthenticPixels(x, y, edgeWidth, edgeWidth);
		outEmg.floodfillPaintImage(134217719, dinfo, 26, targetColor, x, y, false);
	}

	private int quantumRange() {
		return ExtMagick.getQuantumRange();
	}

	@Override
	public MagickImage toImage(Bitmap bitmap) {
		MagickImage sourceImage = null;
		try {
			sourceImage = new MagickImage(MagickImage.fromBitmap(bitmap));
		} catch (MagickException e) {
			logError(e);
		}
		return sourceImage;
	}

	@Override
	public MagickImage applyComicEdges(final MagickImage sourceImage, final float edgeMinLevel) {
		return runTask(new Task() {
			@Override
			public ExtMagickImage run() throws MagickException {
				return buildComicEdges(sourceImage, edgeMinLevel);
			}
		});
	}

	@Override
	public MagickImage makeColorTransparent(final MagickImage magickImage, final int color, final float fuzz) {
		return runTask(new Task() {
			@Override
			public ExtMagickImage run() throws MagickException {
				return buildTransparent(magickImage, color, fuzz);
			}
		});
	}
	
}
