package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.ads.splash.SharedPreferencesFirstLaunchRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.ExitAdServer;
import standin.NewsServer;
import standin.PushGatewayServer;
import standin.StandInServer;
import standin.UpdateServer;

/**
 * The app's start: the launcher activity opens the top screen, without an ad on the first
 * launch and after the splash interstitial on a later one. Prints each activity reached and saves a
 * picture of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void firstLaunchOpensTopScreen() throws Exception {
		Activity top = launch("first");
		assertEquals(TopActivity.class, top.getClass());
	}

	/** A later launch shows the splash interstitial (the Flurry stand-in) and opens the top screen when it closes. */
	@Test
	public void laterLaunchShowsSplashAd() throws Exception {
		new SharedPreferencesFirstLaunchRecorder(RuntimeEnvironment.getApplication()).markLaunched();
		ActivityController<SplashActivity> splash = startSplash("later");
		afterBootCheck(() -> ShadowDialog.getLatestDialog() != null);
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue("no splash ad shown", ad.isShowing());
		assertNull("top screen opened under the ad", Shadows.shadowOf(splash.get()).getNextStartedActivity());
		Screens.save(ad, "later-ad");
		((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
		assertNotNull("closing the ad started no activity", next);
		assertEquals(TopActivity.class.getName(), next.getComponent().getClassName());
		Activity top = Robolectric.buildActivity(TopActivity.class, next).setup().get();
		System.out.println("activity: " + top.getClass().getName());
		Screens.save(top, "later-top");
	}

	/** Starts the stand-in servers that the start reaches, then the launcher activity. */
	private static ActivityController<SplashActivity> startSplash(String name) throws Exception {
		StandInServer.start();
		UpdateServer.register();
		NewsServer.register();
		ExitAdServer.register();
		PushGatewayServer.register();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.example.editor", SplashActivity.class.getName());
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, main).setup();
		System.out.println("activity: " + splash.get().getClass().getName());
		Screens.save(splash.get(), name + "-splash");
		return splash;
	}

	/** The boot check answers from its own thread; the splash timers run on after its answer. */
	private static void afterBootCheck(java.util.function.BooleanSupplier done) {
		EditorTest.waitFor(() -> {
			ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
			return done.getAsBoolean();
		});
	}

	static Activity launch(String name) throws Exception {
		ActivityController<SplashActivity> splash = startSplash(name);
		afterBootCheck(() -> Shadows.shadowOf(splash.get()).peekNextStartedActivity() != null);
		Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
		assertNotNull("splash started no activity", next);
		Activity top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("activity: " + top.getClass().getName());
		Screens.save(top, name + "-top");
		return top;
	}
}
