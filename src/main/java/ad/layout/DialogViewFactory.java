/*
 * Base of the dialog content builders (ExitAdLayout, OptionalAdLayout, QuitTextLayout). It
 * supplies the shared pieces: the vertical container, the fitted ad rectangle, the small logo row, the web
 * view (id 5) that shows the ad image or page, and the action (id 1), quit (id 2) and cancel
 * (id 3) buttons that AdDialog looks up by id.
 */
package ad.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.net.DpUtil;

public abstract class DialogViewFactory
{
	private final DialogStyle style = new DialogStyle();

	/**
	 * Content for image ads; imageKey names the stored image file.
	 */
	abstract View createBitmapView(Context context, Bitmap bitmap,
			String imageKey, boolean isApp, String label);

	/**
	 * Content for HTML ads; location is the page to show.
	 */
	abstract View createContentView(Context context, String location,
			boolean isApp, String label);

	/**
	 * Largest share of the screen height the ad rectangle may take.
	 */
	protected abstract float getScreenHeightRatio(Context context);

	protected Drawable getButtonBackground(Context context) {
		return getStyle().lightButtonDrawable(context);
	}

	/**
	 * Adds a full-width styled action button below the content.
	 */
	protected void addActionButton(LinearLayout layout, Context context, boolean isApp, String label) {
		Button button = createActionButton(context, true, isApp, label);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = getMargin(context);
		params.setMargins(margin, margin, margin, margin);
		layout.addView(button, params);
	}

	DialogStyle getStyle() {
		return style;
	}

	int getMargin(Context context) {
		return DpUtil.dpToPx(context, 5);
	}

	LinearLayout createContainer(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setBackgroundColor(Color.BLACK);
		return layout;
	}

	/**
	 * Scales width by height (kept in proportion) to fit the screen width less the side margins
	 * and the screen height times getScreenHeightRatio. The result starts at 0,0, so right and
	 * bottom are the fitted width and height.
	 */
	Rect getFittedRect(Context context, int width, int height) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float maxWidth = metrics.widthPixels - 2 * getMargin(context);
		float maxHeight = metrics.heightPixels * getScreenHeightRatio(context);
		float scale = Math.min(maxWidth / width, maxHeight / height);
		return new Rect(0, 0, Math.round(width * scale), Math.round(height * scale));
	}

	/**
	 * A thin row above the ad holding a small right-aligned "AD" mark.
	 */
	void addLogoRow(LinearLayout layout, Context context) {
		TextView mark = new TextView(context);
		mark.setText("AD");
		mark.setTextColor(Color.LTGRAY);
		mark.setTextSize(10.0F);
		mark.setGravity(Gravity.RIGHT);
		int margin = getMargin(context);
		mark.setPadding(margin, margin, margin, 0);
		layout.addView(mark, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the stored image file imageKey, scaled to the rectangle, in a web view with id 5.
	 */
	void addPrimaryImageToFrame(FrameLayout frame, Context context, String imageKey, Rect rect) {
		WebView webView = createWebView(context);
		webView.getSettings().setAllowFileAccess(true);
		String baseUrl = Uri.fromFile(context.getFilesDir()).toString() + "/";
		String html = "<html><body style=\"margin:0;padding:0\"><img src=\"" + Uri.encode(imageKey)
				+ "\" style=\"width:100%;height:100%\"/></body></html>";
		webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
		frame.addView(webView, new FrameLayout.LayoutParams(rect.right, rect.bottom));
	}

	/**
	 * Loads the page at url, scaled to the rectangle, in a web view with id 5.
	 */
	void addSecondaryImageToFrame(FrameLayout frame, Context context, String url, Rect rect) {
		WebView webView = createWebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		frame.addView(webView, new FrameLayout.LayoutParams(rect.right, rect.bottom));
	}

	private WebView createWebView(Context context) {
		WebView webView = new WebView(context);
		webView.setId(5);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setBackgroundColor(Color.BLACK);
		return webView;
	}

	/**
	 * The action button, id 1, labelled with the text AdDialog chose from the action type.
	 */
	Button createActionButton(Context context, boolean styled, boolean isApp, String label) {
		Button button = createButton(context, styled, 1, label);
		if (styled) {
			button.setTextColor(Color.WHITE);
		}
		return button;
	}

	Button createQuitButton(Context context, boolean styled) {
		return createButton(context, styled, 2, StringResources.getLocalizedText(ButtonLabel.QuitButton));
	}

	Button createCancelButton(Context context, boolean styled) {
		return createButton(context, styled, 3, StringResources.getLocalizedText(ButtonLabel.CancelButton));
	}

	private Button createButton(Context context, boolean styled, int id, String text) {
		Button button = new Button(context);
		button.setId(id);
		button.setText(text);
		if (styled) {
			button.setBackgroundDrawable(getButtonBackground(context));
		}
		return button;
	}

	void applyTitleStyle(Button button) {
		getStyle().applyButtonPadding(button.getContext(), button);
	}
}
