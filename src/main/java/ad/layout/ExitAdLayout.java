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
	private Button createActionButton(Context context, boolean isApp, String label)
	{
		Button button = createActionButton(context, true, isApp, label);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getButtonHeight(context));

		button.setTextSize(16.0F);

		int i = getMargin(context);
		params.setMargins(i, i, i, i);
		button.setLayoutParams(params);

		return button;
	}



	/**
	 * Quit has no right margin and cancel has
	 * margins on both sides, so a single margin separates them. Both sit 2 dp below the element
	 * above.
	 */
	private LinearLayout createButtonRow(Context context)
	{
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setGravity(Gravity.CENTER_VERTICAL);

		int margin = getMargin(context);
		int topMargin = DpUtil.dpToPx(context, 2);
		Button quitButton = createQuitButton(context, true);
		quitButton.setTextColor(Color.BLACK);
		quitButton.setTextSize(16.0F);
		LinearLayout.LayoutParams quitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getButtonHeight(context), 1.0F);
		quitParams.setMargins(margin, topMargin, 0, margin);
		ll.addView(quitButton, quitParams);

		Button cancelButton = createCancelButton(context, true);
		cancelButton.setTextColor(Color.BLACK);
		cancelButton.setTextSize(16.0F);

		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getButtonHeight(context), 1.0F);

		cancelParams.setMargins(margin, topMargin, margin, margin);

		ll.addView(cancelButton, cancelParams);
		return ll;
	}

	/**
	 * Landscape gives 30 dp; anything else gives 45 dp. The result is used as the
	 * height of every button in this layout.
	 */
	private int getButtonHeight(Context context)
	{
		boolean isLandscape = Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation;

		if (isLandscape)
			return DpUtil.dpToPx(context, 30);

		return DpUtil.dpToPx(context, 45);
	}


	/**
	 * 0.6 by default and 0.55 in landscape.
	 */
	@Override
	protected float getScreenHeightRatio(Context context) {
		boolean isLandscape = Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation;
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
	View createBitmapView(Context context, Bitmap bitmap,
			String imageKey, boolean isApp, String label) {
		LinearLayout container = createContainer(context);

		Rect viewport = getFittedRect(context, 300, 250);

		final FrameLayout imageFrame = new FrameLayout(context);

		addLogoRow(container, context);

		// The frame gets side margins only, so the image sits directly between the elements above
		// and below it.
		addPrimaryImageToFrame(imageFrame, context, imageKey, viewport);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = getMargin(context);
		params.setMargins(margin, 0, margin, 0);
		container.addView(imageFrame, params);

		container.addView(createActionButton(context, isApp, label));

		container.addView(createButtonRow(context));

		container.setBackgroundColor(Color.BLACK);

		return container;
	}
	/**
	 * Same arrangement as createBitmapView, but the frame is filled from the content location
	 * through the secondary image path.
	 */
	@Override
	View createContentView(Context context, String location,
			boolean isApp, String label) {
		LinearLayout container = createContainer(context);

		Rect viewport = getFittedRect(context, 300, 250);

		final FrameLayout imageFrame = new FrameLayout(context);

		addLogoRow(container, context);

		addSecondaryImageToFrame(imageFrame, context, location, viewport);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = getMargin(context);
		params.setMargins(margin, 0, margin, 0);
		container.addView(imageFrame, params);

		container.addView(createActionButton(context, isApp, label));

		container.addView(createButtonRow(context));

		container.setBackgroundColor(Color.BLACK);

		return container;
	}


	/**
	 * This layout's buttons use the dark gradient background from the shared style.
	 */
	@Override
	protected Drawable getButtonBackground(Context context) {
		return getStyle().darkButtonDrawable(context);
	}
}
