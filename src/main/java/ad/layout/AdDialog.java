/*
 * Shows an ad or exit dialog whose content comes from a JSON description and a chosen view
 * factory, then wires its buttons and web view to an ExitListener. Every user action is also
 * announced as a local broadcast carrying a notification name. pageLoaded is shared with the web
 * and download listeners and gates link extraction. webView is set during show and released by
 * destroyWebView.
 */
package ad.layout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.AdType;
import app.ad.ContentType;
import ad.net.FileUtil;
import ad.net.LogUtil;

public class AdDialog extends Dialog
{
	ExitListener callback = null;
  String willDismissNotification = "BeadWillDismissNotification";
  String didDismissNotification = "BeadDidDismissNotification";
  String backKeyNotification = "BeadBackKeyClickedNotification";
  String cancelNotification = "BeadCancelButtonClickedNotification";
  String finishNotification = "BeadFinishButtonClickedNotification";
  String downloadNotification = "BeadDownloadButtonClickedNotification";
  protected WebView webView = null;
	//webviewのロードを確認
	boolean pageLoaded = false;
	Context context = null;

	final String logTag = AdDialog.class.getSimpleName();
	private final String campaignUrlBase = "http://d.campaigns.example/res/?cid=";
	public AdDialog(Context context, ExitListener callback)
	{
		super(context);
		this.context = context;
		this.callback = callback;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private void setCancelHandler(Context paramContext)
	{
		setOnCancelListener(new CancelListener(this, paramContext));
	}

	/**
	 * Wraps the notification name as an extra in an Intent with a fixed action and hands it to
	 * LocalBroadcastManager. Every listener in this package reports through this method.
	 */
	final void sendBroadcast(Context paramContext, String notification)
	{
			Intent intent = new Intent();
			intent.setAction("jp.beyond.MESSAGE_RECEIVED_ACTION");
			intent.putExtra("jp.beyond.MESSAGE_EXTRA", notification);
			LocalBroadcastManager.getInstance(paramContext).sendBroadcast(intent);
	}


	private boolean isAppAction(String actionType)
	{
		return "APP".equals(actionType);
	}

	private String imageCacheKey(String sid) {
		return new StringBuilder("__bead_opt_image__").append(sid).toString();
	}



	/**
	 * webView is set only for image or HTML content, and findViewById may also return null, so the
	 * listener is attached only when a view exists. Each touch that ends triggers the
	 * download-button animation.
	 */
	private void attachTouchListener()
	{
		if (webView == null)
			return;
		webView.setOnTouchListener(new TouchListener(this));
	}

	private void bindConfirmButton(Context paramContext)
	{
		Button button = (Button)findViewById(3);
		if (button == null)
			return;
		button.setOnClickListener(new ConfirmClickListener(this, paramContext));
	}

	private void bindDownloadButton(Context paramContext, String url) {
		Button button = (Button)findViewById(1);
		if (button == null)
			return;
		button.setOnClickListener(new LinkClickListener(this, url));
	}

	/**
	 * Wobbles the view with id 1 between -2 and +2 degrees around its bottom centre: 10 ms per
	 * pass, repeated 15 times, about 160 ms in all. If the button has not been laid out yet, its
	 * width is 0 and the pivot falls at x 0.
	 */
	final void animateButton() {
		Button button = (Button)findViewById(1);
		if (button == null)
			return;
		RotateAnimation animation = new RotateAnimation(-2.0F, 2.0F, button.getWidth() / 2, button.getHeight());
		animation.setDuration(10L);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(15);
		button.startAnimation(animation);
	}

	private void bindWebDownload(Context paramContext)
	{
		// For HTML content the download click is handled by running JavaScript in the page, so it
		// cannot be bound without the web view.
		if (webView == null) {
			LogUtil.debug(logTag, "WebView = null");
			return;
		}
		Button button = (Button)findViewById(1);
		if (button == null)
		{
			LogUtil.debug(logTag, "button = null");
			return;
		}
		button.setOnClickListener(new DownloadClickListener(this));
	}

	private void bindFinishButton(Context paramContext) {
		Button button = (Button)findViewById(2);
		if (button == null)
			return;
		button.setOnClickListener(new FinishClickListener(this, paramContext));
	}

	/**
	 * Loading is stopped and the view is detached from its parent before destroy. Clearing the
	 * field makes repeated calls do nothing.
	 */
	public void destroyWebView()
	{
		if (webView != null)
		{
			webView.stopLoading();
			webView.clearHistory();
			webView.clearCache(true);
			ViewGroup parent = (ViewGroup)webView.getParent();
			if (parent != null)
				parent.removeView(webView);
			webView.destroy();
			webView = null;
		}
	}

	/**
	 * Flow: choose the button label from action_type, choose the view factory from the ad type,
	 * build the content for the "img" or "html" type, then bind the shared listeners. Listener
	 * binding has to come after setContentView, because findViewById only sees views in the
	 * current content.
	 */
	public void show(Context paramContext, String sid, JSONObject adJson, AdType adType, ContentType contentType)
	{
		// A null JSON is accepted only for AdType.Exit, which falls through to a plain
		// QuitTextLayout with no bitmap. Every other ad type returns without showing any content.
		if (adJson == null && adType != AdType.Exit){

			return;
		}

		try
		{
			boolean appAction = false;
			String label;
			if (adJson != null) {
				String actionType = adJson.getString("action_type");
				// "APP" picks the ClickAppButton text ("Download" in English). Any other
				// action_type, or no JSON at all, picks ClickWebButton ("Check!").
				if (isAppAction(actionType)){
					appAction = true;
					label = StringResources.getLocalizedText(ButtonLabel.ClickAppButton);
				}else{
					label = StringResources.getLocalizedText(ButtonLabel.ClickWebButton);
				}

			}else{
					label = StringResources.getLocalizedText(ButtonLabel.ClickWebButton);
			}

			// JSON with Exit gives ExitAdLayout, and JSON with Optional gives OptionalAdLayout. A null
			// JSON, or any other ad type, gives QuitTextLayout.
			DialogViewFactory viewFactory;
			if (adJson != null && adType == AdType.Exit){
				viewFactory = new ExitAdLayout();
			} else if(adJson != null && adType == AdType.Optional){
				viewFactory = new OptionalAdLayout();
			} else{
				viewFactory = new QuitTextLayout();
			}

			// Reset before each show so that a download click on new HTML content waits for its
			// own page-finished event.
			this.pageLoaded = false;

			if (adJson != null && adJson.getString("type").equals("img")) {
				String href = adJson.getString("href");
				// The cache key is a fixed prefix plus the sid. ImageTemp content
				// appends "_TEMP", so for the sid "42" the key becomes
				// "__bead_opt_image__42_TEMP".
				String imageKey = imageCacheKey(sid);
				if (contentType == ContentType.ImageTemp) {
					imageKey = imageKey + "_TEMP";
				}

				// The factory receives both the loaded bitmap and the cache key. The download
				// button opens the JSON "href" value, and the image counts as loaded at once.
				Bitmap bitmap = FileUtil.loadBitmap(context, imageKey);
				setContentView(viewFactory.createBitmapView(context, bitmap, imageKey, appAction, label));
				webView = (WebView)findViewById(5);
				bindDownloadButton(paramContext, href);
				pageLoaded = true;
			} else if (adJson != null && adJson.getString("type").equals("html")){
				String location = adJson.getString("iframeLocation");
				setContentView(viewFactory.createContentView(this.context, location, appAction, label));
				webView = (WebView)findViewById(5);
				// The web view is used without a null check here, so the factory must produce a
				// WebView with id 5 for HTML content.
				webView.setWebChromeClient(new JsAlertHandler(this));
				webView.setWebViewClient(new PageFinishedClient(this));
				bindWebDownload(paramContext);
			} else {
				setContentView(viewFactory.createBitmapView(this.context, null, null, appAction, label));
			}
			attachTouchListener();
			bindConfirmButton(paramContext);
			bindFinishButton(paramContext);
			setCancelHandler(paramContext);

		}
		catch (JSONException e)
		{
			// getString throws if a key is missing. In that case the exception is only printed,
			// and any listeners not yet bound stay unbound.
			e.printStackTrace();
		}
	}
}
