/*
 * Draws a square close icon itself instead of using the inherited button drawing. Every size is
 * derived from the current width: an even stroke width sets the border inset, the filled inner
 * area and the cross geometry. The fill color changes while the button is pressed.
 */
package ad.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Button;

class CloseIconButton extends Button
{
	private static final int pressedRed = Color.argb(255, 200, 0, 0);
	private final String logTag = CloseIconButton.class.getSimpleName();

	public CloseIconButton(Context context)
	{
		super(context);
	}

	/**
	 * Takes 5% of the width and rounds odd results up to even. A width of 100 gives 5, which
	 * becomes 6; a width of 60 gives 3, which becomes 4. Keeping it even makes the half-stroke
	 * offsets exact integers.
	 */
	private int strokeWidth()
	{
		int i = (int)(0.05F * getWidth());
		if ((i & 0x1) != 0)
			i++ ;
		return i;
	}

	private void drawBorder(Canvas canvas)
	{
		// The rectangle is inset by one stroke width. For width 100 and stroke 6 it runs from 6 to
		// 94, so the stroke covers 3 to 9 and 91 to 97.
		int i = borderInset();
		Rect rect = new Rect(i, i, getWidth() - i, getHeight() - i);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth());
		canvas.drawRect(rect, paint);
	}

	private int borderInset()
	{
		return strokeWidth();
	}

	/**
	 * The rectangle is inset by 1.5 strokes, so its edge meets the border's inner edge. With
	 * stroke 6: j=12 and k=3, giving 9 to w-9, which is exactly where the border stroke from the
	 * previous worked example ends.
	 */
	private void drawBackground(Canvas canvas)
	{
		int i = strokeWidth();
		int j = 2 * i;
		int k = i / 2;
		Rect rect = new Rect();
		rect.left = (j - k);
		rect.top = (j - k);
		rect.right = (getWidth() - j + k);
		rect.bottom = (k + (getHeight() - j));
		canvas.drawRect(rect, fillPaint());
	}

	private int iconSize()
	{
		return getWidth() - 2 * strokeWidth();
	}

	/**
	 * With width 100 and stroke 6: the icon size is 88 and the padding f1 is 19.8, so both
	 * diagonals run between 25.8 and 74.2. Integer division applies to the width, height and size
	 * halves before f1 is added.
	 */
	private void drawCross(Canvas canvas)
	{
		int i = iconSize();
		float f1 = 0.225F * i;
		float f2 = getWidth() / 2 - i / 2 + f1;
		float f3 = getHeight() / 2 - i / 2 + f1;
		float f4 = getWidth() / 2 + i / 2 - f1;
		float f5 = getHeight() / 2 + i / 2 - f1;
		Paint paint = crossPaint();
		canvas.drawLine(f2, f3, f4, f5, paint);
		canvas.drawLine(f2, f5, f4, f3, paint);
	}

	/**
	 * Used only by fillPaint for the background. The cross itself is painted by crossPaint.
	 */
	private int fillColor()
	{
		return isPressed() ? pressedRed : Color.RED;
	}

	private Paint fillPaint()
	{
		Paint paint = new Paint();
		paint.setColor(fillColor());
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1.0F);
		return paint;
	}

	private int crossStrokeWidth()
	{
		return (int)(0.125F * iconSize());
	}

	private Paint crossPaint()
	{
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(crossStrokeWidth());
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		return paint;
	}

	/**
	 * The draw order matters: the canvas color first, then the border, then the background over
	 * the border's inner half, then the cross on top. super.onDraw is not called, so the inherited
	 * text drawing does not run.
	 */
	protected void onDraw(Canvas canvas)
	{
		canvas.drawColor(Color.BLACK);
		drawBorder(canvas);
		drawBackground(canvas);
		drawCross(canvas);
	}
}
