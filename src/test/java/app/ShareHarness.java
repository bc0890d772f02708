package app;

import static app.EditorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.resources.ImageRecipe;
import com.app.resources.ResourceIds;
import com.app.resources.ResourceLookup;
import com.app.resources.ViewIds;
import com.c.a.m.auth.core.OAuthSession;
import com.c.a.m.auth.core.PelteTo;
import com.c.a.res.IdRes;
import com.c.app.ads.AdFlowController;
import com.c.app.ads.AdSource;
import com.c.app.ads.StringResources;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.FacebookServer;
import standin.MiddleFlipServer;
import standin.StandInServer;
import standin.TwitterServer;

/** The editor with a picture made here, the stand-in servers and the steps the save and share tests share. */
@Config(shadows = ShareHarness.ScanningMediaScanner.class)
public abstract class ShareHarness {

	/** The system's media scanner: indexes the file on its own thread and calls back from there. */
	@Implements(MediaScannerConnection.class)
	public static class ScanningMediaScanner {
		@Implementation
		protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
				MediaScannerConnection.OnScanCompletedListener callback) {
			new Thread(() -> {
				for (String path : paths) {
					File file = new File(path);
					callback.onScanCompleted(path, file.isFile() && file.length() > 0 ? Uri.fromFile(file) : null);
				}
			}).start();
		}
	}

	Application app;
	ActivityController<EditorActivity> editor;

	@Before
	public void setUp() throws Exception {
		app = (Application) RuntimeEnvironment.getApplication();
		// PelteTo lives for the process; each test's application starts it afresh.
		Field instance = PelteTo.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Method setup = Application.class.getDeclaredMethod("setupSharePlatforms");
		setup.setAccessible(true);
		setup.invoke(app);
		StandInServer.start();
		MiddleFlipServer.register();
		FacebookServer.register(app.getString(ResourceIds.facebook_app_id));
		TwitterServer.register(StringResources.getStringOrDefault(app, "twitter_consumer_key", null),
				StringResources.getStringOrDefault(app, "twitter_redirect_uri", null));
	}

	/** A 480x640 picture: sky, a red sun, green ground. */
	static Bitmap picture() {
		Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		canvas.drawColor(Color.rgb(120, 170, 230));
		Paint paint = new Paint();
		paint.setColor(Color.rgb(220, 40, 30));
		canvas.drawCircle(240, 200, 90, paint);
		paint.setColor(Color.rgb(40, 140, 60));
		canvas.drawRect(0, 420, 480, 640, paint);
		return picture;
	}

	/** Starts the editor as TopActivity.startWithBaseImage does, then comes back from the overlay picker to the preview. */
	EditorActivity openEditor() {
		ResourceLookup.setInstance(new ResourceLookup(app));
		ImageRecipe.setInstance(ImageRecipe.create(app, picture()));
		editor = Robolectric.buildActivity(EditorActivity.class, new Intent(app, EditorActivity.class)).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent picker = shadowOf(editor.get()).getNextStartedActivity();
		editor.pause();
		shadowOf(editor.get()).receiveResult(picker, Activity.RESULT_OK, null);
		editor.resume();
		ShadowLooper.idleMainLooper();
		assertNotNull("no preview", editor.get().currentImage);
		return editor.get();
	}

	/** Taps the preview's save button and picks the row with the given label in the chooser. */
	void saveTo(int label) {
		editor.get().findViewById(ViewIds.save).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = chooser.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i).toString().equals(app.getString(label))) {
				shadowOf(chooser).clickOnItem(i);
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new AssertionError("no row " + app.getString(label));
	}

	AlertDialog waitForMessage(int message) {
		waitFor(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && app.getString(message).equals(shadowOf(d).getMessage().toString());
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Waits until the middle flip chosen by the last save has loaded or failed. */
	void waitForPendingAd() throws Exception {
		Field field = AdFlowController.class.getDeclaredField("pendingAd");
		field.setAccessible(true);
		waitFor(() -> {
			try {
				AdSource ad = (AdSource) field.get(editor.get().getMiddleFlipController());
				return ad == null || ad.isValid();
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
	}

	/** Whether an image view under the view shows a bitmap of the given size. */
	static boolean showsImage(View view, int width, int height) {
		if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
			Bitmap shown = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
			return shown.getWidth() == width && shown.getHeight() == height;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (showsImage(((ViewGroup) view).getChildAt(i), width, height)) {
				return true;
			}
		}
		return false;
	}

	/** The texts shown under the view. */
	static String text(View view) {
		StringBuilder b = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			b.append(' ').append(text(((ViewGroup) view).getChildAt(i)));
		}
		return b.toString();
	}

	/** The picture that a share intent's stream points at, decoded. */
	static Bitmap streamed(Intent intent) {
		Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
		return BitmapFactory.decodeFile(uri.getPath());
	}

	/** Nearly the same picture: JPEG moves each channel a little on average. */
	static void assertSamePicture(Bitmap expected, Bitmap actual) {
		assertEquals(expected.getWidth(), actual.getWidth());
		assertEquals(expected.getHeight(), actual.getHeight());
		long diff = 0, count = 0;
		for (int y = 0; y < expected.getHeight(); y += 4) {
			for (int x = 0; x < expected.getWidth(); x += 4, count += 3) {
				int e = expected.getPixel(x, y), a = actual.getPixel(x, y);
				diff += Math.abs(Color.red(e) - Color.red(a)) + Math.abs(Color.green(e) - Color.green(a)) + Math.abs(Color.blue(e) - Color.blue(a));
			}
		}
		assertTrue("mean difference " + diff / count, diff / count < 12);
	}

	/** Runs the sign-in screen that the editor started: the browser follows the service's page to the app's redirect. */
	void signIn(Intent oauth) throws Exception {
		signIn(oauth, false);
	}

	/** Signs in on the OAuth screen, which is first turned (recreated) when asked. */
	void signIn(Intent oauth, boolean turned) throws Exception {
		assertEquals(OauthActivity.class.getName(), oauth.getComponent().getClassName());
		ActivityController<OauthActivity> screen = Robolectric.buildActivity(OauthActivity.class, oauth).setup();
		if (turned) {
			screen.recreate();
		}
		WebView web = screen.get().findViewById(IdRes.webview);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		page.setInstanceFollowRedirects(false);
		assertEquals(302, page.getResponseCode());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location")));
		waitFor(() -> screen.get().isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
		shadowOf(editor.get()).receiveResult(oauth, Activity.RESULT_OK, null);
	}

	/** Writes a message in the composer and posts it. */
	void post(String message) {
		ShadowLooper.idleMainLooper();
		((EditText) editor.get().findViewById(ViewIds.edit_text)).setText(message);
		editor.get().findViewById(ViewIds.post).performClick();
		ShadowLooper.idleMainLooper();
	}

	OAuthSession platform(String key) {
		return (OAuthSession) PelteTo.getInstance().getPlatform(key);
	}
}
