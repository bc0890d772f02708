/*
 * Builds the plain exit-confirmation view: a centred message above a row holding the quit and
 * cancel buttons. Both content builders ignore their image, location and label arguments and
 * return the same layout.
 */
package ad.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.net.DpUtil;

public class QuitTextLayout extends DialogViewFactory
{

	private final String logTag = QuitTextLayout.class.getSimpleName();

	/**
	 * The text view gets id 4, white 16-unit text and 10 dp padding on every side.
	 */
	private static TextView createMessageView(Context context)
	{
		TextView messageView = new TextView(context);
		messageView.setId(4);
		messageView.setGravity(Gravity.CENTER);
		messageView.setText(StringResources.getLocalizedText(ButtonLabel.QuitText));
		messageView.setTextColor(Color.WHITE);
		messageView.setTextSize(16.0F);
		int i = DpUtil.dpToPx(context, 10);
		messageView.setPadding(i, i, i, i);
		return messageView;
	}

	/**
	 * The quit and cancel buttons each get zero
	 * width and weight 1, so they split the row's width equally.
	 */
	private LinearLayout createButtonRow(Context context)
	{
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams quitParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		ll.addView(createQuitButton(context, false), quitParams);

		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		ll.addView(createCancelButton(context, false), cancelParams);
		return ll;
	}

	@Override
	protected float getScreenHeightRatio(Context context) {
		// Always returns 0 for this layout, whatever the orientation.
		return 0f;
	}

	@Override
	View createBitmapView(Context context, Bitmap bitmap,
			String imageKey, boolean isApp, String label) {
		LinearLayout container = createContainer(context);
		// The width passed to the constructor is replaced by a fixed 300 dp before the message
		// view is added.
		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		messageParams.width = DpUtil.dpToPx(context, 300);
		container.setGravity(Gravity.CENTER);
		container.addView(createMessageView(context), messageParams);
		container.addView(createButtonRow(context));
		return container;
	}

	/**
	 * Ignores the location argument and builds the same message and button row as
	 * createBitmapView.
	 */
	@Override
	View createContentView(Context context, String location,
			boolean isApp, String label) {
		LinearLayout container = createContainer(context);
		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		messageParams.width = DpUtil.dpToPx(context, 300);
		container.setGravity(Gravity.CENTER);
		container.addView(createMessageView(context), messageParams);
		container.addView(createButtonRow(context));
		return container;
	}

}
