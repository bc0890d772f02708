/*
 * Builds the ad dialog's content: the ad image sized to a 300 by 250 fit, an action button, and a
 * row of quit and cancel buttons, all on a black background. Button heights and the screen-height
 * ratio change with the orientation value.
 */
package ad.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ad.net.DpUtil;

public class ExitAdLayout extends DialogViewFactory
{
	private final String logTag = ExitAdLayout.class.getSimpleName();

	/**
	 * Wraps the inherited four-argument builder, then gives the button full width, the
	 * orientation-dependent height, 16-unit text and getMargin on all sides.
	 */
	private Button createActionButton(Context paramContext, boolean isApp, String label)
	{
		Button localButton = createActionButton(paramContext, true, isApp, label);

		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getButtonHeight(paramContext));

		localButton.setTextSize(16.0F);

		int i = getMargin(paramContext);
		localLayoutParams.setMargins(i, i, i, i);
		localButton.setLayoutParams(localLayoutParams);

		return localButton;
	}



	/**
	 * Quit has no right margin and cancel has
	 * margins on both sides, so a single margin separates them. Both sit 2 dp below the element
	 * above.
	 */
	private LinearLayout createButtonRow(Context paramContext)
	{
		LinearLayout ll = new LinearLayout(paramContext);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setGravity(Gravity.CENTER_VERTICAL);

		int margin = getMargin(paramContext);
		int topMargin = DpUtil.dpToPx(paramContext, 2);
		Button quitButton = createQuitButton(paramContext, true);
		quitButton.setTextColor(Color.BLACK);
		quitButton.setTextSize(16.0F);
		LinearLayout.LayoutParams quitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getButtonHeight(paramContext), 1.0F);
		quitParams.setMargins(margin, topMargin, 0, margin);
		ll.addView(quitButton, quitParams);

		Button cancelButton = createCancelButton(paramContext, true);
		cancelButton.setTextColor(Color.BLACK);
		cancelButton.setTextSize(16.0F);

		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getButtonHeight(paramContext), 1.0F);

		cancelParams.setMargins(margin, topMargin, margin, margin);

		ll.addView(cancelButton, cancelParams);
		return ll;
	}

	/**
	 * Landscape gives 30 dp; anything else gives 45 dp. The result is used as the
	 * height of every button in this layout.
	 */
	private int getButtonHeight(Context paramContext)
	{
		boolean isLandscape = Configuration.ORIENTATION_LANDSCAPE == paramContext.getResources().getConfiguration().orientation;

		if (isLandscape)
			return DpUtil.dpToPx(paramContext, 30);

		return DpUtil.dpToPx(paramContext, 45);
	}


	/**
	 * 0.6 by default and 0.55 in landscape.
	 */
	@Override
	protected float getScreenHeightRatio(Context paramContext) {
		boolean isLandscape = Configuration.ORIENTATION_LANDSCAPE == paramContext.getResources().getConfiguration().orientation;
		float heightRatio = 0.6f;

		if (isLandscape) {
			heightRatio = 0.55f;
		}

		return heightRatio;
	}




	/**
	 * The bitmap argument is not read here. The image frame is filled from imageKey, the cache
	 * key, within the fitted 300 by 250 rectangle. Children are added in this order: logo row,
	 * image, action button, button row.
	 */
	@Override
	View createBitmapView(Context paramContext, Bitmap paramBitmap,
			String imageKey, boolean isApp, String label) {
		LinearLayout localLinearLayout = createContainer(paramContext);

		Rect viewport = getFittedRect(paramContext, 300, 250);

		final FrameLayout imageFrame = new FrameLayout(paramContext);

		addLogoRow(localLinearLayout, paramContext);

		// The frame gets side margins only, so the image sits directly between the elements above
		// and below it.
		addPrimaryImageToFrame(imageFrame, paramContext, imageKey, viewport);

		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = getMargin(paramContext);
		localLayoutParams.setMargins(margin, 0, margin, 0);
		localLinearLayout.addView(imageFrame, localLayoutParams);

		localLinearLayout.addView(createActionButton(paramContext, isApp, label));

		localLinearLayout.addView(createButtonRow(paramContext));

		localLinearLayout.setBackgroundColor(Color.BLACK);

		return localLinearLayout;
	}
	/**
	 * Same arrangement as createBitmapView, but the frame is filled from the content location
	 * through the secondary image path.
	 */
	@Override
	View createContentView(Context paramContext, String location,
			boolean isApp, String label) {
		LinearLayout localLinearLayout = createContainer(paramContext);

		Rect viewport = getFittedRect(paramContext, 300, 250);

		final FrameLayout imageFrame = new FrameLayout(paramContext);

		addLogoRow(localLinearLayout, paramContext);

		addSecondaryImageToFrame(imageFrame, paramContext, location, viewport);

		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = getMargin(paramContext);
		localLayoutParams.setMargins(margin, 0, margin, 0);
		localLinearLayout.addView(imageFrame, localLayoutParams);

		localLinearLayout.addView(createActionButton(paramContext, isApp, label));

		localLinearLayout.addView(createButtonRow(paramContext));

		localLinearLayout.setBackgroundColor(Color.BLACK);

		return localLinearLayout;
	}


	/**
	 * This layout's buttons use the dark gradient background from the shared style.
	 */
	@Override
	protected Drawable getButtonBackground(Context paramContext) {
		return getStyle().darkButtonDrawable(paramContext);
	}
}
