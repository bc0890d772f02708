/*
 * Checks what back on TopActivity brings up — an interstitial, an image exit ad, a finish dialog
 * or a plain confirm — and how each choice ends, plus the HttpFetcher the ads use. setUp starts a
 * local server, registers exit ads on it and routes AsyncTask work to a PausedExecutorService.
 * Nothing runs in the background until settle() drains that executor together with the main
 * looper. The static MoPubInterstitial.fill flag decides whether an interstitial is ready: it is
 * off by default here, and tearDown restores it along with the AdLauncher switch.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ads.mopub.MoPubInterstitialFactory;
import ad.net.HttpFetcher;
import app.ad.OrientationMode;
import com.app.resources.ResourceIds;
import com.c.a.a.ads.Ad;
import com.c.a.a.ads.AdShowListener;
import com.drasator.app.ads.registry.AdLauncher;
import com.mopub.mobileads.MoPubInterstitial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

import java.util.ArrayList;
import java.util.List;

import standin.ExitAdServer;
import standin.StandInServer;

/** Back on the top screen shows an exit ad or the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitTest {
	/**
	 * AsyncTask work queued by the ad code waits here until settle() runs it.
	 */
	private final PausedExecutorService background = new PausedExecutorService();
	/**
	 * Every test calls openTop, which sets this for tearDown.
	 */
	private ActivityController<TopActivity> top;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		ExitAdServer.register();
		// Clears ads and impressions left by an earlier test; IMPRESSIONS is later checked to hold
		// exactly one.
		ExitAdServer.clear();
		ShadowPausedAsyncTask.overrideExecutor(background);
		// With fill off, back gets no interstitial unless a test turns it on.
		MoPubInterstitial.fill = false;
	}

	@After
	public void tearDown() {
		// The static switches are restored so later test classes see their usual values.
		top.pause().stop().destroy();
		AdLauncher.setEnabled(true);
		MoPubInterstitial.fill = true;
	}

	@Test
	public void backShowsReadyMoPubExitAdFirstAndItsCloseAsksToExit() {
		// With fill on and an image ad also registered, back must pick the interstitial first.
		MoPubInterstitial.fill = true;
		ExitAdServer.addImageAd(sid(), "APP", "http://promo.example/landing/6", 320, 480, 0x3366cc);
		TopActivity activity = openTop();

		activity.onBackPressed();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// The interstitial dialog's content is a single TextView that names the exit unit id.
		TextView text = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().contains("MoPub " + activity.getString(ResourceIds.mopub_interstitial_unit_id_exit)));

		// Clicking it closes the ad, and the close leads on to the confirm AlertDialog with the
		// exit message.
		text.performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(ad.isShowing());
		assertEquals(activity.getString(ResourceIds.exitad_confirm_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void backShowsImageAdWhoseActionOpensLinkAndCancelStays() {
		ExitAdServer.addImageAd(sid(), "APP", "http://promo.example/landing/7", 320, 480, 0x3366cc);
		TopActivity activity = openTop();

		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// In this dialog, view id 5 holds the ad image and id 1 is the action button labelled
		// Download.
		assertNotNull("ad image", dialog.findViewById(5));
		assertEquals("Download", ((Button) dialog.findViewById(1)).getText().toString());
		// settle runs the queued work, after which exactly one impression has reached the server.
		settle();
		assertEquals(1, ExitAdServer.IMPRESSIONS.size());

		// The action opens the landing link as an ACTION_VIEW intent.
		dialog.findViewById(1).performClick();
		Intent landing = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, landing.getAction());
		assertEquals(Uri.parse("http://promo.example/landing/7"), landing.getData());

		// Id 3 closes the dialog without finishing the activity.
		dialog.findViewById(3).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backWithoutAdShowsFinishQuestionAndExitFinishes() throws Exception {
		TopActivity activity = openTop();

		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Without an ad, id 4 holds the question and there is no image view 5.
		TextView message = (TextView) dialog.findViewById(4);
		assertEquals("Do you finish this application?", message.getText().toString());
		assertNull(dialog.findViewById(5));
		// The white message stands on black.
		ShadowLooper.idleMainLooper();
		// A rendering of the dialog is saved, and the pixel 2,2 inside the message's window
		// position must be black.
		Bitmap screen = BitmapFactory.decodeFile(Screens.save(dialog, "exit-finish").getPath());
		int[] at = new int[2];
		message.getLocationInWindow(at);
		assertEquals(Color.BLACK, screen.getPixel(at[0] + 2, at[1] + 2));

		// Id 2 finishes the activity.
		dialog.findViewById(2).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithoutExitAdsShowsPlainDialog() {
		// With the ad launcher off, back falls back to a plain AlertDialog.
		AdLauncher.setEnabled(false);
		TopActivity activity = openTop();

		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(ResourceIds.exitad_confirm_message), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	/** A ready MoPub ad shown while the next one loads still reports its close. */
	@Test
	public void readyMoPubAdShownWhileNextLoadsReportsItsClose() {
		MoPubInterstitial.fill = true;
		TopActivity activity = openTop();
		// The first load is idled until ready; the second load is still in flight when show runs.
		Ad ad = new MoPubInterstitialFactory("standin-unit").createAd();
		final List<String> closed = new ArrayList<>();
		ad.load(activity, null);
		ShadowLooper.idleMainLooper();
		ad.load(activity, null);
		assertTrue(ad.show(activity, new AdShowListener() {
			public void onAdClosed(Ad a) { closed.add("closed"); }
			public void onLeftApplication(Ad a) { }
		}));
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("[closed]", closed.toString());
	}

	@Test
	public void showBeforeAnyRequestIsRefused() {
		TopActivity activity = openTop();
		// As in a process where nothing has broadcast locally yet.
		ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
		assertFalse(app.ad.AdManager.create("not-requested", OrientationMode.Auto).showAd(activity));
	}

	@Test
	public void fetcherRetriesABrokenAnswerAndKeepsTheImageItDownloads() {
		final AtomicInteger calls = new AtomicInteger();
		// The first request answers 200 announcing 100 body bytes but sends none, so that read
		// breaks. Later requests get a short JSON body, which fetchContent must return after
		// retrying.
		StandInServer.route("promo.example", (request, exchange) -> {
			if (calls.getAndIncrement() == 0) {
				exchange.sendResponseHeaders(200, 100); // the connection closes before the body
			} else {
				StandInServer.respond(exchange, 200, "application/json", "{\"aid\":1}");
			}
		});
		TopActivity activity = openTop();
		assertEquals("{\"aid\":1}", new HttpFetcher().fetchContent(activity, "http://promo.example/ad", null));

		// A 32x48 image ad in 0x3366cc is registered. The downloaded bitmap must not be recycled,
		// and pixel 1,1 must be that color with full alpha, 0xff3366cc.
		int aid = ExitAdServer.addImageAd(sid(), "APP", "http://promo.example/landing/8", 32, 48, 0x3366cc);
		Bitmap image = new HttpFetcher().downloadBitmap("http://" + ExitAdServer.CONTENT_HOST + "/img/" + aid + ".png");
		assertFalse(image.isRecycled());
		assertEquals(0xff3366cc, image.getPixel(1, 1));
	}

	private TopActivity openTop() {
		// settle runs the requests the top screen queues while starting.
		top = Robolectric.buildActivity(TopActivity.class).setup();
		settle();
		return top.get();
	}

	private String sid() {
		return org.robolectric.RuntimeEnvironment.getApplication().getString(ResourceIds.bead_sid_exit);
	}

	/** Runs the queued AsyncTasks (ad request, image, beacon) and the main looper until both are idle. */
	private void settle() {
		// The first idle lets main-thread code queue its tasks. The loop repeats while runAll ran
		// at least one task, because a task's result handler can queue the next.
		ShadowLooper.idleMainLooper();
		while (background.runAll() > 0) {
			ShadowLooper.idleMainLooper();
		}
	}
}
