/*
 * Builds two-state button backgrounds from fixed four-color arrays and sets orientation-dependent
 * button padding. Each background pairs a pressed and a released gradient factory inside a
 * StateListDrawable.
 */
package ad.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.Button;

import ad.net.DpUtil;

class DialogStyle
{
	private static final int grayLight = Color.rgb(204, 209, 212);
	private static final int grayDark = Color.rgb(119, 129, 133);
	private static final int grayDeep = Color.rgb(110, 115, 118);
	private static final int grayPale = Color.rgb(238, 241, 244);
private static final int grayMid = Color.rgb(188,193,196);
	private static final int grayMidLight = Color.rgb(190, 195, 198);
	private static final int greenBright = Color.rgb(31, 218, 21);
	private static final int greenDark = Color.rgb(21, 146, 0);
	private static final int navy = Color.rgb(10, 7, 61);
	private static final int greenLime = Color.rgb(75, 250, 34);
	private static final int greenMid = Color.rgb(22, 153, 0);
	private static final int greenDeep = Color.rgb(21, 146, 0);

	/**
	 * Each array holds four colors, one for each of the four stop positions the gradient factories
	 * use, so their lengths must stay at four.
	 */
	private static final int[] darkPressedColors = {-863985309, -869839334, -870761972, -867991537};
	private static final int[] darkReleasedColors = {-5716844, -12286163, -13338344, -9976553};

	private static final int[] lightPressedColors = {-862344785, -866493606, -868599238, -863993728};
	private static final int[] lightReleasedColors = {-3552825, -7237229, -8685186, -3487031};

	private static final GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;

	/**
	 * Builds two rounded PaintDrawables that share a 5 dp corner radius, one painted by each
	 * gradient factory from its own color array. They are registered under a state id and under
	 * that id's negation.
	 */
	private StateListDrawable createStateDrawable(Context context, int[] pressedColors, int[] releasedColors)
	{
		StateListDrawable stateDrawable = new StateListDrawable();
		// The radius is converted from dp once and reused for both drawables, so the pressed and
		// released corners always match.
		int i = DpUtil.dpToPx(context, 5);
		PressedGradientFactory pressedFactory = new PressedGradientFactory(this, pressedColors);
		PaintDrawable pressedDrawable = new PaintDrawable();
		pressedDrawable.setShape(new RectShape());
		pressedDrawable.setCornerRadius(i);
		pressedDrawable.setShaderFactory(pressedFactory);
		ReleasedGradientFactory releasedFactory = new ReleasedGradientFactory(this, releasedColors);
		PaintDrawable releasedDrawable = new PaintDrawable();
		releasedDrawable.setShape(new RectShape());
		releasedDrawable.setCornerRadius(i);
		releasedDrawable.setShaderFactory(releasedFactory);
		// The two state sets are mutually exclusive, because the second is the negated id and
		// means "state absent", so exactly one drawable applies at any time.
		stateDrawable.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
		stateDrawable.addState(new int[] { -android.R.attr.state_pressed }, releasedDrawable);
		return stateDrawable;
	}

private final String logTag = DialogStyle.class.getSimpleName();

	public Drawable lightButtonDrawable(Context context)
	{
		return createStateDrawable(context, lightPressedColors, lightReleasedColors);
	}

	/**
	 * Landscape clears all padding. Otherwise the button gets 12 dp above and
	 * below and none at the sides.
	 */
	public void applyButtonPadding(Context context, Button button)
	{
		int i = 0;
		if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation)
			button.setPadding(i, i, i, i);
		else
			button.setPadding(i, DpUtil.dpToPx(context, 12), i, DpUtil.dpToPx(context, 12));
	}



	public Drawable darkButtonDrawable(Context context)
	{
		return createStateDrawable(context, darkPressedColors, darkReleasedColors);
	}
}
