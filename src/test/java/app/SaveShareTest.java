package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ads.app.interstitial.InterstitialDialog;
import com.app.resources.ImageRecipe;
import com.app.resources.ResourceIds;
import com.app.resources.ResourceLookup;
import com.app.resources.ViewIds;
import com.c.a.m.auth.core.OAuthSession;
import com.c.a.m.auth.core.PelteTo;
import com.c.a.res.IdRes;
import com.c.app.ads.AdFlowController;
import com.c.app.ads.AdSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import standin.FacebookServer;
import standin.MiddleFlipServer;
import standin.StandInServer;
import standin.TwitterServer;

/** Jobs 15-19: save to the gallery and the middle flip, each share target, share settings. */
@RunWith(HttpClientRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SaveShareTest.ScanningMediaScanner.class)
public class SaveShareTest {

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
		TwitterServer.register(app.getString(app.getResources().getIdentifier("twitter_consumer_key", "string", app.getPackageName())),
				app.getString(app.getResources().getIdentifier("twitter_redirect_uri", "string", app.getPackageName())));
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
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		System.out.println("menu: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle() + " " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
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
				AdSource ad = (AdSource) field.get(editor.get().getMiddleflipUtil());
				return ad == null || ad.isValid();
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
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
		assertEquals(OauthActivity.class.getName(), oauth.getComponent().getClassName());
		ActivityController<OauthActivity> screen = Robolectric.buildActivity(OauthActivity.class, oauth).setup();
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

	@Test
	public void saveToGalleryWritesPngThenShowsMiddleFlip() throws Exception {
		app.getSharedPreferences("appevaluation", 0).edit().putBoolean("disabled", true).commit();
		MiddleFlipServer.clear();
		MiddleFlipServer.addImageAd(app.getPackageName(), "http://promo.example/middle", 300, 250, 0xff8800);
		openEditor();
		saveTo(ResourceIds.action_save_gallery);
		AlertDialog saved = waitForMessage(ResourceIds.label_saved);

		File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()[0];
		File[] pngs = folder.listFiles((dir, name) -> name.endsWith(".png"));
		assertEquals(1, pngs.length);
		assertTrue(editor.get().currentImage.sameAs(BitmapFactory.decodeFile(pngs[0].getPath())));

		waitForPendingAd();
		saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Dialog flip = ShadowDialog.getLatestDialog();
		assertTrue(flip instanceof InterstitialDialog && flip.isShowing());
		assertTrue(showsImage(((InterstitialDialog) flip).getContainer(), 300, 250));
	}

	@Test
	public void savedDialogMayAskForEvaluationThatOpensTheStorePage() throws Exception {
		MiddleFlipServer.clear();
		openEditor();
		AlertDialog ask = null;
		for (int round = 0; round < 20 && ask == null; round++) {
			saveTo(ResourceIds.action_save_gallery);
			AlertDialog saved = waitForMessage(ResourceIds.label_saved);
			waitForPendingAd();
			saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
			if (latest != saved && latest.isShowing()) {
				ask = latest;
			}
		}
		assertNotNull("never asked", ask);
		assertEquals(app.getString(ResourceIds.appeval_message), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent store = shadowOf(editor.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(app.getString(ResourceIds.appeval_uri), store.getDataString());
		assertFalse(app.getSharedPreferences("appevaluation", 0).getBoolean("disabled", false));
	}

	@Test
	public void facebookSignsInThenUploadsThePicture() throws Exception {
		openEditor();
		saveTo(ResourceIds.action_save_facebook);
		post("My comic");
		signIn(shadowOf(editor.get()).getNextStartedActivity());
		assertNotNull(platform("facebook").getAccessToken());
		waitForMessage(ResourceIds.label_saved_social);

		FacebookServer.Photo photo = FacebookServer.PHOTOS.get(FacebookServer.PHOTOS.size() - 1);
		assertEquals("My comic http://promo.example/facebook", photo.message);
		assertEquals("image.jpg", photo.fileName);
		assertSamePicture(editor.get().currentImage, BitmapFactory.decodeByteArray(photo.data, 0, photo.data.length));
	}

	@Test
	public void twitterSignsInThenPostsStatusWithPicture() throws Exception {
		openEditor();
		saveTo(ResourceIds.action_save_twitter);
		post("Look");
		signIn(shadowOf(editor.get()).getNextStartedActivity());
		assertNotNull(platform("twitter").getAccessTokenSecret());
		waitForMessage(ResourceIds.label_saved_social);

		TwitterServer.Tweet tweet = TwitterServer.TWEETS.get(TwitterServer.TWEETS.size() - 1);
		assertTrue(tweet.text, tweet.text.startsWith("Look http://promo.example/twitter #"));
		assertSamePicture(editor.get().currentImage, BitmapFactory.decodeByteArray(tweet.media, 0, tweet.media.length));
	}

	@Test
	public void refusedTokenSignsOutAndOffersSignInAgain() throws Exception {
		openEditor();
		for (String key : new String[]{"facebook", "twitter"}) {
			platform(key).saveTokens("expired-" + key, "secret");
			saveTo(key.equals("facebook") ? ResourceIds.action_save_facebook : ResourceIds.action_save_twitter);
			post("again");
			waitFor(() -> !platform(key).isAuthorized());
			waitFor(() -> shadowOf(editor.get()).peekNextStartedActivity() != null);
			Intent oauth = shadowOf(editor.get()).getNextStartedActivity();
			assertEquals(key, oauth.getStringExtra("service"));
		}
	}

	@Test
	public void lineGetsThePicture() {
		Intent probe = new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/dummy"));
		ResolveInfo line = new ResolveInfo();
		line.activityInfo = new ActivityInfo();
		line.activityInfo.packageName = "jp.naver.line.android";
		line.activityInfo.name = "jp.naver.line.android.activity.selectchat.SelectChatActivity";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(probe, line);
		openEditor();
		saveTo(ResourceIds.action_save_line);
		Intent sent = shadowOf(editor.get()).getNextStartedActivity();
		assertTrue(sent.getDataString().startsWith("line://msg/image/"));
		assertSamePicture(editor.get().currentImage, BitmapFactory.decodeFile(sent.getData().getPath().substring("/image".length())));
	}

	@Test
	public void instagramGetsThePicturePaddedToASquare() {
		PackageInfo instagram = new PackageInfo();
		instagram.packageName = "com.instagram.android";
		shadowOf(app.getPackageManager()).installPackage(instagram);
		openEditor();
		saveTo(ResourceIds.action_save_instagram);
		Intent sent = shadowOf(editor.get()).getNextStartedActivity();
		assertEquals("com.instagram.android", sent.getPackage());
		Bitmap square = streamed(sent);
		assertEquals(640, square.getWidth());
		assertEquals(640, square.getHeight());
		assertTrue(Integer.toHexString(square.getPixel(10, 320)), (square.getPixel(10, 320) & 0xf0f0f0) == 0);
		assertSamePicture(editor.get().currentImage, Bitmap.createBitmap(square, 80, 0, 480, 640));
	}

	@Test
	public void pinterestGetsThePicture() {
		openEditor();
		saveTo(ResourceIds.action_save_pinterest);
		Intent sent = shadowOf(editor.get()).getNextStartedActivity();
		assertEquals("com.pinterest", sent.getPackage());
		assertSamePicture(editor.get().currentImage, streamed(sent));
	}

	@Test
	public void mailGetsThePictureAndSentMailShowsSavedDialog() {
		openEditor();
		saveTo(ResourceIds.action_save_email);
		Intent chooser = shadowOf(editor.get()).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertSamePicture(editor.get().currentImage, streamed(mail));
		shadowOf(editor.get()).receiveResult(chooser, Activity.RESULT_OK, null);
		waitForMessage(ResourceIds.label_saved_mail);
	}

	@Test
	public void messengerGetsThePicture() {
		openEditor();
		saveTo(ResourceIds.action_save_messenger);
		Intent sent = shadowOf(editor.get()).getNextStartedActivity();
		assertEquals("com.facebook.orca", sent.getPackage());
		assertSamePicture(editor.get().currentImage, streamed(sent));
	}

	@Test
	public void settingsShowSignInStateAndSignOutClearsToken() {
		platform("facebook").saveTokens("token-fb", null);
		openEditor();
		editor.get().findViewById(ViewIds.settings).performClick();
		ShadowLooper.idleMainLooper();
		Dialog settings = ShadowDialog.getLatestDialog();
		ListView rows = settings.findViewById(ViewIds.listView);
		shadowOf(rows).populateItems();
		View facebook = rows.getChildAt(0), twitter = rows.getChildAt(1);
		assertEquals(app.getString(ResourceIds.share_settings_status_authorized), ((TextView) facebook.findViewById(ViewIds.status)).getText().toString());
		assertEquals(app.getString(ResourceIds.share_settings_status_unauthorized), ((TextView) twitter.findViewById(ViewIds.status)).getText().toString());

		facebook.findViewById(ViewIds.action_button).performClick();
		assertNull(platform("facebook").getAccessToken());
		shadowOf(rows).populateItems();
		assertEquals(app.getString(ResourceIds.share_settings_status_unauthorized), ((TextView) rows.getChildAt(0).findViewById(ViewIds.status)).getText().toString());
		twitter.findViewById(ViewIds.action_button).performClick();
		Intent oauth = shadowOf(editor.get()).getNextStartedActivity();
		assertEquals("twitter", oauth.getStringExtra("service"));
	}
}
