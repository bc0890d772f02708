package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.app.resources.ViewIds;
import com.c.app.ads.BannerAdConfig;
import com.c.app.ads.BannerAdUtil;
import com.flurry.android.FlurryAds;
import com.mopub.mobileads.MoPubView;
import com.sdk.app.lifecycle.LifecycleDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Banners: the lifecycle backend the app installs fills the screen's ad container. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

	@Before
	public void holdBackgroundTasks() {
		// The top screen's update and news requests stay queued; banners need no server.
		ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
	}

	@After
	public void restoreFill() {
		FlurryAds.fill = true;
	}

	private static ViewGroup container(ActivityController<TopActivity> top) {
		ShadowLooper.idleMainLooper();
		return (ViewGroup) top.get().findViewById(ViewIds.adViewContainer);
	}

	/** The app's Flurry key picks the Flurry banner: placed on start, removed on stop. */
	@Test
	public void flurryBannerIsPlacedOnStartAndRemovedOnStop() {
		ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class).setup();
		ViewGroup container = container(top);
		assertEquals(1, container.getChildCount());
		top.pause().stop();
		assertEquals(0, container.getChildCount());
	}

	/** A fetch without fill leaves the container empty, and the next start asks again. */
	@Test
	public void flurryNoFillIsRetriedOnNextStart() {
		FlurryAds.fill = false;
		ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class).setup();
		ViewGroup container = container(top);
		assertEquals(0, container.getChildCount());
		FlurryAds.fill = true;
		top.pause().stop().start();
		assertEquals(1, container(top).getChildCount());
	}

	/** A MoPub unit picks the MoPub banner, which stays across stop and start, one per container. */
	@Test
	public void moPubUnitPlacesOneMoPubBanner() {
		BannerAdConfig config = new BannerAdConfig();
		config.adViewContainerId = ViewIds.adViewContainer;
		config.mediatorAdUnit = "standin-banner-unit";
		LifecycleDispatcher.getInstance().setListener(BannerAdUtil.create(RuntimeEnvironment.getApplication(), config));
		ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class).setup();
		top.pause().stop().start().resume();
		ViewGroup container = container(top);
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof MoPubView);
		assertEquals("banner loaded into the view", 1, ((MoPubView) container.getChildAt(0)).getChildCount());
	}

	/** The MoPub banner is removed and destroyed when its activity finishes. */
	@Test
	public void moPubBannerIsDestroyedWhenTheActivityFinishes() {
		BannerAdConfig config = new BannerAdConfig();
		config.adViewContainerId = ViewIds.adViewContainer;
		config.mediatorAdUnit = "standin-banner-unit";
		LifecycleDispatcher.getInstance().setListener(BannerAdUtil.create(RuntimeEnvironment.getApplication(), config));
		ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class).setup();
		ViewGroup container = container(top);
		MoPubView banner = (MoPubView) container.getChildAt(0);
		top.get().finish();
		top.pause().stop();
		assertEquals(0, container.getChildCount());
		assertEquals(0, banner.getChildCount());
	}
}
