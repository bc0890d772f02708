package common.mopub.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ads.app.interstitial.Interstitial;
import com.c.a.flip.loader.FlipType;
import com.c.a.flip.loader.registry.FlipOptions;
import com.c.a.flip.loader.registry.FlipRegistry;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.MiddleFlipServer;
import standin.StandInServer;

/** MoPub mediates a unit to this custom event, which shows the back-flip server's image ad. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SGInterstitialAdapterTest {
	private static final String UNIT = "standin-back-unit";
	private static final String LINK = "http://promo.example/landing/back";

	private final PausedExecutorService background = new PausedExecutorService();
	/**
	 * Callback names in arrival order, for example "[loaded, shown, clicked, dismissed]".
	 */
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		MiddleFlipServer.registerBackFlip();
		// Clears ads left by an earlier test, after the back-flip host is registered.
		MiddleFlipServer.clear();
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	@After
	public void tearDown() {
		MoPubInterstitial.setCustomEvent(UNIT, null, null);
	}

	@Test
	public void backTypeShowsBackFlipImageWhoseTapOpensItsLink() {
		// A 300 by 250 image filled with colour 0x2e7d32, with LINK as its target, served for this
		// package.
		MiddleFlipServer.addImageAd("com.example.editor", LINK, 300, 250, 0x2e7d32);
		MoPubInterstitial.setCustomEvent(UNIT, SGInterstitialAdapter.class.getName(), Collections.singletonMap("type", "back"));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MoPubInterstitial interstitial = new MoPubInterstitial(activity, UNIT);
		interstitial.setInterstitialAdListener(recorder());
		interstitial.load();
		settle();
		// The first request to the back-flip host shows which endpoint the adapter asked.
		assertEquals("/bfad/v1/get", StandInServer.requestsTo(MiddleFlipServer.BACK_HOST).get(0).path);
		// No show callback before show() is called.
		assertEquals("[loaded]", events.toString());

		assertTrue(interstitial.show());
		// Advances the paused main-looper clock two seconds, so delayed posts for showing the ad
		// run.
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		ImageView image = firstImage(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		// The centre pixel (150, 125) of the 300 by 250 ad must be the served colour with full
		// alpha, 0xff2e7d32. This proves the downloaded image is what is displayed.
		assertEquals(0xff2e7d32, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(150, 125));
		// Only an ACTION_UP at (10, 10) is dispatched, and that alone counts as the tap.
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(LINK), view.getData());
		assertEquals("[loaded, shown, clicked, dismissed]", events.toString());
	}

	/** A tap on a link that no installed app opens just closes the ad; cancel before any load does nothing. */
	@Test
	public void linkNoAppOpensClosesTheAdAndCancelBeforeLoadDoesNothing() {
		MiddleFlipServer.addImageAd("com.example.editor", LINK, 300, 250, 0x2e7d32);
		MoPubInterstitial.setCustomEvent(UNIT, SGInterstitialAdapter.class.getName(), Collections.singletonMap("type", "back"));
		// With activity checking on, Robolectric throws ActivityNotFoundException when no activity
		// resolves the link. The tap therefore cannot open it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Cancelling an Interstitial that never loaded must not throw or add events.
		new Interstitial(activity).cancel();
		MoPubInterstitial interstitial = new MoPubInterstitial(activity, UNIT);
		interstitial.setInterstitialAdListener(recorder());
		interstitial.load();
		settle();
		assertTrue(interstitial.show());
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		firstImage(ShadowDialog.getLatestDialog().getWindow().getDecorView())
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		// The same events as a successful open: the failed link still ends with clicked and
		// dismissed.
		assertEquals("[loaded, shown, clicked, dismissed]", events.toString());
	}

	@Test
	public void registryOptionsAskForTheirOwnPackage() {
		FlipOptions options = new FlipOptions();
		options.company = "example.com";
		options.packageName = "com.example.other";
		// These options change the package the back-flip request asks for. finally resets them so
		// other tests use the default.
		FlipRegistry.getInstance().setOptions(FlipType.Backflip, options);
		try {
			MiddleFlipServer.addImageAd("com.example.other", LINK, 300, 250, 0x2e7d32);
			MoPubInterstitial.setCustomEvent(UNIT, SGInterstitialAdapter.class.getName(), Collections.singletonMap("type", "back"));
			MoPubInterstitial interstitial = new MoPubInterstitial(Robolectric.buildActivity(Activity.class).setup().get(), UNIT);
			interstitial.setInterstitialAdListener(recorder());
			interstitial.load();
			settle();
			List<StandInServer.Request> asked = StandInServer.requestsTo(MiddleFlipServer.BACK_HOST);
			Map<String, String> query = StandInServer.parseQuery(asked.get(asked.size() - 1).query);
			assertEquals("com.example.other", query.get("pkgid"));
			// The locale parameter must not carry the package name. Its value is the failure
			// message.
			assertTrue(query.get("locale"), !"com.example.other".equals(query.get("locale")));
			assertEquals("[loaded]", events.toString());
		} finally {
			FlipRegistry.getInstance().setOptions(FlipType.Backflip, null);
		}
	}

	/**
	 * Idles the main thread first, then repeatedly runs every queued background task and idles
	 * again, because a delivered result can queue more background work. Stops once runAll finds
	 * nothing to run.
	 */
	private void settle() {
		ShadowLooper.idleMainLooper();
		while (background.runAll() > 0) {
			ShadowLooper.idleMainLooper();
		}
	}

	/**
	 * Depth-first in child order. Returns the first ImageView found, or null if the tree has none.
	 */
	private static ImageView firstImage(View view) {
		if (view instanceof ImageView) return (ImageView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	private MoPubInterstitial.InterstitialAdListener recorder() {
		return new MoPubInterstitial.InterstitialAdListener() {
			public void onInterstitialLoaded(MoPubInterstitial i) { events.add("loaded"); }
			// Failures keep the error code's name, so an unexpected failure shows up in the events
			// assertion.
			public void onInterstitialFailed(MoPubInterstitial i, MoPubErrorCode code) { events.add("failed " + code.name()); }
			public void onInterstitialShown(MoPubInterstitial i) { events.add("shown"); }
			public void onInterstitialClicked(MoPubInterstitial i) { events.add("clicked"); }
			public void onInterstitialDismissed(MoPubInterstitial i) { events.add("dismissed"); }
		};
	}
}
