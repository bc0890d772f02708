/*
 * Tests the editor's save and share rows on top of ShareHarness. Each test opens the editor on the
 * harness's 480x640 picture and picks one row of the save chooser through saveTo. It then checks
 * one outcome: the file written, the dialog that follows, or the intent started for another app
 * and the picture that intent points at. Ad tests set up MiddleFlipServer and wait on the editor's
 * pending ad before tapping the saved dialog, so the flip has settled by then. Shared pictures are
 * compared with the tolerant assertSamePicture, while the gallery PNG must match exactly.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.ads.app.interstitial.InterstitialDialog;
import com.app.resources.ResourceIds;
import com.c.a.a.ads.Ad;
import com.c.a.a.ads.AdMobAd;
import com.c.a.a.ads.AdShowListener;
import com.c.a.a.session.FlurrySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.MiddleFlipServer;

/** Save to the gallery, the saved dialog and the middle flip; LINE, Instagram, Pinterest, mail, Messenger. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest extends ShareHarness {

	@Test
	public void saveToGalleryWritesPngThenShowsMiddleFlipFromOwnServer() throws Exception {
		// Turns the evaluation question off, so the newest dialog after the saved dialog is the
		// flip and not the store prompt that savedDialogMayAskForEvaluationThatOpensTheStorePage
		// waits for.
		app.getSharedPreferences("appevaluation", 0).edit().putBoolean("disabled", true).commit();
		// Without a Flurry key no ad network can load, so the app's own middle-flip server is asked.
		FlurrySession.getInstance().setApiKey(null);
		// Clearing first leaves only this one 300x250 image ad for the app's package, and that
		// size is what the flip's container is checked for below.
		MiddleFlipServer.clear();
		MiddleFlipServer.addImageAd(app.getPackageName(), "http://promo.example/middle", 300, 250, 0xff8800);
		openEditor();
		saveTo(ResourceIds.action_save_gallery);
		AlertDialog saved = waitForMessage(ResourceIds.label_saved);

		// Takes the first entry under Pictures, which holds the folder the save wrote into.
		File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()[0];
		File[] pngs = folder.listFiles((dir, name) -> name.endsWith(".png"));
		assertEquals(1, pngs.length);
		// sameAs needs every pixel to be equal, which works here because PNG is lossless, unlike
		// the JPEG shares below.
		assertTrue(editor.get().currentImage.sameAs(BitmapFactory.decodeFile(pngs[0].getPath())));

		// Waits for the flip to load or fail before the positive button is tapped, because that
		// tap is when the flip is shown.
		waitForPendingAd();
		saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the tap posted, so the flip dialog is showing before getLatestDialog reads
		// it.
		ShadowLooper.idleMainLooper();
		Dialog flip = ShadowDialog.getLatestDialog();
		assertTrue(flip instanceof InterstitialDialog && flip.isShowing());
		assertTrue(showsImage(((InterstitialDialog) flip).getContainer(), 300, 250));
	}

	@Test
	public void middleFlipShowsTheNetworkInterstitialThatLoaded() throws Exception {
		// Unlike the test above, the Flurry key is not cleared here, and the flip's window text
		// must name Flurry.
		app.getSharedPreferences("appevaluation", 0).edit().putBoolean("disabled", true).commit();
		openEditor();
		saveTo(ResourceIds.action_save_gallery);
		AlertDialog saved = waitForMessage(ResourceIds.label_saved);
		waitForPendingAd();
		saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Dialog flip = ShadowDialog.getLatestDialog();
		assertTrue(flip.isShowing());
		assertTrue(text(flip.getWindow().getDecorView()).contains("Flurry"));
	}

	/** An AdMob middle flip shows only a loaded ad not yet shown, and the shown ad's close is reported. */
	@Test
	public void adMobShowsOnlyAnUnshownLoadedAdAndReportsItsClose() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdMobAd ad = new AdMobAd("standin-admob-unit");
		final List<String> events = new ArrayList<>();
		AdShowListener listener = new AdShowListener() {
			public void onAdClosed(Ad a) { events.add("closed"); }
			public void onLeftApplication(Ad a) { }
		};
		// Nothing has been loaded yet, so show must refuse.
		assertFalse("before any load", ad.show(activity, listener));
		ad.load(activity, null);
		ShadowLooper.idleMainLooper();
		// Loads a second time after the first load has finished, and show must still find exactly
		// one unshown ad.
		ad.load(activity, null);
		assertTrue(ad.show(activity, listener));
		// An ad counts as used once shown, so a second show returns false.
		assertFalse("already shown", ad.show(activity, listener));
		ShadowDialog.getLatestDialog().dismiss();
		ShadowLooper.idleMainLooper();
		// Dismissing the ad's dialog must report exactly one close, and leaving the app must not
		// be reported.
		assertEquals("[closed]", events.toString());
	}

	@Test
	public void savedDialogMayAskForEvaluationThatOpensTheStorePage() throws Exception {
		// The evaluation preference is left enabled here, so the question can appear after some
		// saves.
		MiddleFlipServer.clear();
		openEditor();
		AlertDialog ask = null;
		// Saves up to 20 times, stopping at the first showing alert dialog that is not the saved
		// dialog.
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
		ShadowLooper.idleMainLooper();
		Intent store = shadowOf(editor.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(app.getString(ResourceIds.appeval_uri), store.getDataString());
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
		// The host is msg, so a path such as /image/sdcard/a.jpg loses its "/image" prefix and
		// leaves the file path /sdcard/a.jpg.
		assertSamePicture(editor.get().currentImage, BitmapFactory.decodeFile(sent.getData().getPath().substring("/image".length())));
	}

	@Test
	public void instagramGetsThePicturePaddedToASquare() {
		PackageInfo instagram = new PackageInfo();
		instagram.packageName = "com.instagram.android";
		// Installs a package with Instagram's name, because the intent is addressed to that
		// package.
		shadowOf(app.getPackageManager()).installPackage(instagram);
		openEditor();
		saveTo(ResourceIds.action_save_instagram);
		Intent sent = shadowOf(editor.get()).getNextStartedActivity();
		assertEquals("com.instagram.android", sent.getPackage());
		Bitmap square = streamed(sent);
		assertEquals(640, square.getWidth());
		assertEquals(640, square.getHeight());
		// (640 - 480) / 2 = 80 columns of padding on each side; x = 10 lies in the left band, and
		// the 0xf0f0f0 mask requires each channel to be below 16, which is near black.
		assertTrue(Integer.toHexString(square.getPixel(10, 320)), (square.getPixel(10, 320) & 0xf0f0f0) == 0);
		// Cuts the 480 columns starting at x = 80 back out, which should be the original picture.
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
		// Mail goes through a chooser, and the ACTION_SEND intent is carried inside it as
		// EXTRA_INTENT.
		Intent chooser = shadowOf(editor.get()).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertSamePicture(editor.get().currentImage, streamed(mail));
		// Returning RESULT_OK from the chooser counts as a sent mail, and that brings up the
		// saved-mail message.
		shadowOf(editor.get()).receiveResult(chooser, Activity.RESULT_OK, null);
		waitForMessage(ResourceIds.label_saved_mail);
	}

	@Test
	public void messengerGetsThePicture() {
		openEditor();
		saveTo(ResourceIds.action_save_messenger);
		Intent sent = shadowOf(editor.get()).getNextStartedActivity();
		// com.facebook.orca is the Messenger package the share is addressed to.
		assertEquals("com.facebook.orca", sent.getPackage());
		assertSamePicture(editor.get().currentImage, streamed(sent));
	}
}
