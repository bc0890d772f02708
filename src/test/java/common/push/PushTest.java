package common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.google.android.gcm.GCMRegistrar;

import common.push.v3.activity.PushDialogActivity;
import common.push.v3.util.PushUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.PushGatewayServer;
import standin.StandInServer;

/** Push registration at app start, ad and app pushes, the push dialog and its Block button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // same sandbox as the other tests that start the stand-in server
public class PushTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startGateway() throws Exception {
		StandInServer.start();
		PushGatewayServer.register();
	}

	@Test
	public void appStartRegistersWithGcmAndGateway() throws Exception {
		// Runs the services queued at app start, which carry out registration.
		runStartedServices();
		String token = PushNotification.getPreferences(app).getString("pushApiToken", null);
		assertNotNull(token);
		// The gateway keys its token by package and GCM registration id, joined with a space. The
		// locally stored token must be the one the gateway issued.
		assertEquals(token, PushGatewayServer.TOKENS.get(app.getPackageName() + " " + GCMRegistrar.getRegistrationId(app)));
		assertTrue(shadowOf(app).getBroadcastIntents().stream()
				.anyMatch(i -> "common.push.v3.action.BROADCAST_REGISTERED".equals(i.getAction())));
	}

	@Test
	public void adPushWithNotificationBitShowsNotification() throws Exception {
		// display_type 1 is the notification bit; the next test uses 2, the dialog bit.
		push("display_type", "1", "title", "Sale", "body", "Half price today");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// An ad push is expected under notification id 1; the app push test below expects id 2.
		assertEquals("Sale", shadowOf(shadowOf(manager).getNotification(1)).getContentTitle());
	}

	@Test
	public void adPushWithDialogBitOpensPushDialog() throws Exception {
		AlertDialog dialog = openDialog("display_type", "2", "title", "Sale", "body", "Half price today");
		assertEquals("Sale", shadowOf(dialog).getTitle());
		assertEquals("Half price today", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button starts app.SplashActivity.
		assertEquals("app.SplashActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void blockInPushDialogTellsGateway() throws Exception {
		// No title: the dialog still opens.
		AlertDialog dialog = openDialog("display_type", "2", "body", "Half price today", "message_id", "m42", "show_block_button", "true");
		// The negative button is Block. It starts a service, which must run before the gateway
		// hears of the block.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		runStartedServices();
		String token = PushNotification.getPreferences(app).getString("pushApiToken", null);
		// A block is recorded as package, token and message id, separated by spaces.
		assertTrue(PushGatewayServer.BLOCKS.contains(app.getPackageName() + " " + token + " m42"));
	}

	@Test
	public void appPushWithoutReceiverShowsNotification() throws Exception {
		push("title", "Hello", "body", "News for you");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("Hello", shadowOf(shadowOf(manager).getNotification(2)).getContentTitle());
	}

	@Test
	public void unreachableGatewayGivesRegisterErrorAndNoToken() throws Exception {
		// Port 1 on this host is expected to be unreachable. The prefix is changed before
		// registration services run, so registration fails.
		PushNotification.setApiPrefix(app, "https://push.example:1/api");
		runStartedServices();
		assertNull(PushNotification.getPreferences(app).getString("pushApiToken", null));
		assertTrue(shadowOf(app).getBroadcastIntents().stream()
				.anyMatch(i -> "common.push.v3.action.BROADCAST_REGISTER_ERROR".equals(i.getAction())));
	}

	@Test
	public void appPushGoesToAppReceiverInsteadOfNotification() throws Exception {
		ComponentName receiver = new ComponentName(app, "app.PushReceiver");
		ActivityInfo info = new ActivityInfo();
		info.packageName = app.getPackageName();
		info.name = receiver.getClassName();
		// Registering a receiver with a BROADCAST_RECEIVE filter makes the package manager report
		// that the app handles pushes itself.
		shadowOf(app.getPackageManager()).addOrUpdateReceiver(info);
		IntentFilter filter = new IntentFilter("common.push.v3.action.BROADCAST_RECEIVE");
		shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, filter);
		push("title", "Hello");
		Intent sent = shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "common.push.v3.action.BROADCAST_RECEIVE".equals(i.getAction())).findFirst().get();
		// The push extras are forwarded inside the "pushMessage" bundle.
		assertEquals("Hello", sent.getBundleExtra("pushMessage").getString("title"));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// With a receiver present, no notification is posted.
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void templateArgumentsFillPositionalThenPlainPlaceholders() {
		// Positional %1$@ takes the first argument and the following plain %@ takes the second,
		// giving "a and b".
		assertEquals("a and b", PushUtil.createText(app, "%1$@ and %@", null, new String[] {"a", "b"}, null));
	}

	/** GCM delivers a message to the app's receiver; the app's services then run. */
	private void push(String... extras) throws Exception {
		runStartedServices();
		// Package and category are both the app's package, as GCM sends them, so the app's
		// receiver matches the broadcast.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
				.addCategory(app.getPackageName());
		// Extras come as key then value pairs. An odd count throws ArrayIndexOutOfBoundsException
		// on the last key.
		for (int i = 0; i < extras.length; i += 2) {
			message.putExtra(extras[i], extras[i + 1]);
		}
		app.sendBroadcast(message);
		runStartedServices();
	}

	private AlertDialog openDialog(String... extras) throws Exception {
		push(extras);
		// The dialog push only records a start of PushDialogActivity. The activity is built from
		// that intent so its dialog shows.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(PushDialogActivity.class.getName(), started.getComponent().getClassName());
		Robolectric.buildActivity(PushDialogActivity.class, started).setup();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Runs the services the app started, in order, as the device would, delivering broadcasts in between. */
	private void runStartedServices() throws Exception {
		// Services can start further services and send broadcasts, so the loop idles, takes the
		// next started service and runs it until none is left.
		for (;;) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(app).getNextStartedService();
			if (next == null) {
				return;
			}
			// The recorded intent names the service class, which must be an IntentService or
			// asSubclass throws. handleIntent runs its work synchronously.
			Robolectric.buildIntentService(Class.forName(next.getComponent().getClassName()).asSubclass(IntentService.class), next)
					.create().handleIntent();
		}
	}
}
