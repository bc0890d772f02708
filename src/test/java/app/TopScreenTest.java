package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.resources.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

import standin.NewsServer;
import standin.StandInServer;
import standin.UpdateServer;

/** The top screen's links and in-app web view, its update and news dialogs, the home-icon ad strip. */
@RunWith(RobolectricTestRunner.class)
public class TopScreenTest {
	/**
	 * The package that versions and news are published for in these tests.
	 */
	private static final String PKG = "com.example.editor";
	/**
	 * This market URL serves both as the update dialog's target and as a link the web view must
	 * send out.
	 */
	private static final String DETAIL = "market://details?id=" + PKG;
	private static final String NEWS = "http://promo.example/news";

	/**
	 * Queued AsyncTask work waits here until runAll, so tests decide when background requests
	 * finish.
	 */
	private final PausedExecutorService background = new PausedExecutorService();

	@Before
	public void startServers() throws Exception {
		StandInServer.start();
		UpdateServer.register();
		NewsServer.register();
		// Without this, AsyncTasks would run on their usual executor and finish at unpredictable
		// times.
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	@After
	public void clearServers() {
		UpdateServer.SPECS.clear();
		NewsServer.NOTICES.clear();
	}

	/** Opens the top screen as the launcher does and lets its update check and news request finish. */
	private TopActivity openTop() {
		TopActivity top = Robolectric.buildActivity(TopActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		// Order matters. Background requests run first; idling then delivers their results on the
		// main thread, where the dialogs are shown.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return top;
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Consumes the recorded intent. Gives null if the click started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Lets the button's handler and any work it posts run before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertWebPage(String uri, Intent intent) {
		assertEquals(SimpleWebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void linksOpenTheirPages() {
		TopActivity top = openTop();
		assertWebPage("http://mediator.example/page/about/editor", click(top, ViewIds.menu_icon_about));
		assertWebPage("http://mediator.example/page/help/editor", click(top, ViewIds.menu_icon_help));
		// The tweet text and the URL parameter are percent-encoded. A space becomes %20, and ':'
		// and '/' in the promo URL become %3A and %2F.
		assertWebPage("https://twitter.com/intent/tweet?text=I%20made%20a%20comic%20from%20my%20photo!"
				+ "&url=http%3A%2F%2Fpromo.example%2Ftwitter&hashtags=photocomic", click(top, ViewIds.menu_icon_twitter));
		assertWebPage("http://www.facebook.com/sharer/sharer.php?u=http%3A%2F%2Fpromo.example%2Ffacebook",
				click(top, ViewIds.menu_icon_facebook));
		Intent more = click(top, ViewIds.menu_icon_moreapps);
		// Unlike the other links, the more-apps link is an implicit VIEW intent, not one aimed at
		// SimpleWebViewActivity.
		assertNull(more.getComponent());
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("http://mediator.example/page/apps/morelink", more.getDataString());
	}

	@Test
	public void webViewKeepsHttpLinksAndSendsHttpsMarketAndFragmentLinksOut() {
		Intent about = click(openTop(), ViewIds.menu_icon_about);
		SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class, about).setup().get();
		WebView web = (WebView) page.findViewById(ViewIds.webview);
		// The web page opens the URI carried as the intent's data.
		assertEquals(about.getDataString(), shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// false means the web view loads a plain http page itself.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://mediator.example/page/help/editor"));
		// An https URL, the market scheme and an http URL with the #__open fragment must each
		// leave the web view.
		for (String out : new String[]{"https://twitter.com/x", DETAIL, "http://mediator.example/page#__open"}) {
			assertTrue(out, client.shouldOverrideUrlLoading(web, out));
			Intent view = shadowOf(page).getNextStartedActivity();
			assertEquals(out, view.getDataString());
			// Each outgoing link is a VIEW intent marked BROWSABLE that carries the same URL.
			assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
		}
	}

	@Test
	public void newerVersionShowsUpdateDialogWhoseUpdateOpensTheDetailPage() throws Exception {
		UpdateServer.publish(PKG, 2, "2.0", DETAIL, "Version 2 is out");
		TopActivity top = openTop();
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Version 2 is out", shadowOf(update).getMessage());
		List<StandInServer.Request> checks = StandInServer.requestsTo(UpdateServer.HOST);
		// requestsTo accumulates across launches, so the newest request is the one checked for
		// https.
		assertTrue("version info over https", checks.get(checks.size() - 1).secure);
		press(update, DialogInterface.BUTTON_POSITIVE);
		assertEquals(DETAIL, shadowOf(top).getNextStartedActivity().getDataString());
	}

	@Test
	public void olderVersionShowsNoDialogAndIsNotCheckedAgainAtNextLaunch() throws Exception {
		// Version code 0, which the test's name treats as older than the installed app.
		UpdateServer.publish(PKG, 0, "0.9", DETAIL, null);
		int before = StandInServer.requestsTo(UpdateServer.HOST).size();
		openTop();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		openTop();
		// Two launches add only one request, so the second launch skipped the check.
		assertEquals(before + 1, StandInServer.requestsTo(UpdateServer.HOST).size());
	}

	@Test
	public void newerNewsShowsOnceAndOkOpensItsPage() throws Exception {
		NewsServer.post(PKG, 3, NEWS, "Hello", "Open");
		TopActivity top = openTop();
		AlertDialog news = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello", shadowOf(news).getMessage());
		assertEquals("Open", news.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		press(news, DialogInterface.BUTTON_POSITIVE);
		assertEquals(NEWS, shadowOf(top).getNextStartedActivity().getDataString());
		openTop();
		// The latest dialog is still the first news dialog, so the second launch showed no news.
		assertSame(news, ShadowAlertDialog.getLatestAlertDialog());
		List<StandInServer.Request> asked = StandInServer.requestsTo(NewsServer.HOST);
		// The repeat request sends sequence=3, the sequence of the news already shown.
		assertEquals("sequence=3", asked.get(asked.size() - 1).query);
		assertTrue("news over https", asked.get(asked.size() - 1).secure);
	}

	@Test
	public void newsWaitsUntilTheUpdateDialogCloses() throws Exception {
		UpdateServer.publish(PKG, 2, "2.0", DETAIL, "Version 2 is out");
		NewsServer.post(PKG, 1, NEWS, "Hello", null);
		openTop();
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Version 2 is out", shadowOf(update).getMessage());
		// The news dialog appears only after the update dialog is dismissed with its negative
		// button.
		press(update, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(update.isShowing());
		assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void homeIconStripAppearsWhenItsPageFinishes() {
		HomeIconAdView strip = (HomeIconAdView) openTop().findViewById(ViewIds.home_icon_ad);
		WebView web = strip.getWebView();
		String url = "https://d.adserver.example/ad/?id=test-homeicon";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// The strip stays hidden until its page reports it has finished.
		assertEquals(View.GONE, strip.getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(View.VISIBLE, strip.getVisibility());
	}

	@Test
	public void homeIconStripLoadedAgainAfterAFailedLoadAppears() {
		HomeIconAdView strip = (HomeIconAdView) openTop().findViewById(ViewIds.home_icon_ad);
		WebView web = strip.getWebView();
		WebViewClient client = shadowOf(web).getWebViewClient();
		String url = shadowOf(web).getLastLoadedUrl();
		// The error is followed by onPageFinished, as WebView reports after a failed load. The
		// strip must still stay hidden.
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host lookup failed", url);
		client.onPageFinished(web, url);
		assertEquals(View.GONE, strip.getVisibility());
		// load() starts over, so a later successful finish shows the strip.
		strip.load();
		client.onPageFinished(web, url);
		assertEquals(View.VISIBLE, strip.getVisibility());
	}
}
