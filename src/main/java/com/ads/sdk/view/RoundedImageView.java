/*
 * Image view that draws a bitmap drawable as a rounded rectangle filled through a BitmapShader and
 * adds a rounded border on top. The corner radii are a fraction of the width and height.
 * Non-bitmap drawables use the base drawing, and the border is drawn over them too. The shader and
 * fill paint are cached per bitmap, and setters invalidate the view so the next onDraw picks up
 * the change.
 */
package com.ads.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class RoundedImageView extends BaseImageView {

	private BitmapShader shader;
	private Bitmap shaderBitmap;
	private Paint fillPaint;
	private Paint strokePaint;
	private RectF bounds;

	private float cornerRatio;
	
	public RoundedImageView(Context context) {
		super(context);
		cornerRatio = 0.0f;
		initPaints(context);
	}
	
	private void initPaints(Context context) {
		float density = getContext().getResources().getDisplayMetrics().density;
		bounds = new RectF();

		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		// The border is 1 dp wide but never thinner than 1 px.
		strokePaint.setStrokeWidth(Math.max(1.0f, density * 1.0f));
		strokePaint.setAntiAlias(true);
	}

	/**
	 * The radius is this fraction of each side; for example, 0.5 on a 100 by 60 rect gives radii
	 * of 50 and 30, so the shape becomes an ellipse.
	 */
	public void setCornerRatio(float ratio) {
		cornerRatio = ratio;
		invalidate();
	}

	public void setStrokeColor(int color) {
		strokePaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float density = com.ads.sdk.util.Util.dpToPxFloat(1f, this.getContext());
		Drawable drawable = getDrawable();
		if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            // The shader and paint are rebuilt only when the bitmap object changes.
            if ( shader == null || shaderBitmap != bitmap ) {
            	// With no bitmap yet, drawing is retried on a later frame and the border is
            	// skipped this time.
            	if ( bitmap == null ) {
            		postInvalidate();
            		return;
            	}
				shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
				shaderBitmap = bitmap;
	            fillPaint = new Paint();
	            fillPaint.setAntiAlias(true);
	            fillPaint.setShader(shader);
            }
            // The larger ratio makes the bitmap cover the whole view; for example, a 200 by 100
            // view over a 100 by 100 bitmap gives scale 2, so only the top 100 by 50 of the bitmap
            // shows.
            float scale = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            canvas.save();
            canvas.scale(scale, scale);
            bounds.set(0, 0, getWidth() / scale, getHeight() / scale);
            // Insetting by half a stroke, in bitmap units, keeps the fill inside the border drawn
            // later.
            bounds.inset(density / (2 * scale), density / (2 * scale));
            canvas.drawRoundRect(bounds, bounds.width() * cornerRatio,
            		bounds.height() * cornerRatio, fillPaint);
            canvas.restore();
		}
		else {
			super.onDraw(canvas);
		}
	    // The border is drawn in view coordinates after the canvas is restored, so it keeps a
	    // constant width whatever the bitmap scale.
	    bounds.set(0, 0, getWidth(), getHeight());
	    bounds.inset(density / 2, density / 2);
	    canvas.drawRoundRect(
	    		bounds, bounds.width() * cornerRatio, bounds.height() * cornerRatio, strokePaint);
	}
	
}
