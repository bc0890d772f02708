package app;

import static app.EditorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.resources.ResourceIds;
import com.app.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.FacebookServer;
import standin.TwitterServer;

/** Facebook and Twitter sign-in and upload, share settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInShareTest extends ShareHarness {

	@Test
	public void facebookSignsInThenUploadsThePicture() throws Exception {
		openEditor();
		saveTo(ResourceIds.action_save_facebook);
		post("My comic");
		// With no stored token, posting is expected to start a sign-in activity. That intent is
		// consumed here and handed to signIn, and the token assertion then proves sign-in finished
		// before the upload.
		signIn(shadowOf(editor.get()).getNextStartedActivity());
		assertNotNull(platform("facebook").getAccessToken());
		waitForMessage(ResourceIds.label_saved_social);

		// Reading the last photo works even if other tests already uploaded to the same static
		// list.
		FacebookServer.Photo photo = FacebookServer.PHOTOS.get(FacebookServer.PHOTOS.size() - 1);
		// The caption is followed by one space and the service's promo link.
		assertEquals("My comic http://promo.example/facebook", photo.message);
		assertEquals("image.jpg", photo.fileName);
		// The uploaded bytes are decoded back into a bitmap and compared with the picture the
		// editor currently holds.
		assertSamePicture(editor.get().currentImage, BitmapFactory.decodeByteArray(photo.data, 0, photo.data.length));
	}

	@Test
	public void facebookSignInSurvivesTurningTheScreen() throws Exception {
		openEditor();
		saveTo(ResourceIds.action_save_facebook);
		post("Turned");
		// Same flow as the first test, but signIn gets true as a second argument. The test passes
		// only if the token and the success message still arrive.
		signIn(shadowOf(editor.get()).getNextStartedActivity(), true);
		assertNotNull(platform("facebook").getAccessToken());
		waitForMessage(ResourceIds.label_saved_social);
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
		// Only the prefix is fixed, because text follows the '#'. The tweet text is the failure
		// message, so a mismatch shows what was sent.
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
			// Signing out and starting the new sign-in both happen asynchronously, so each is
			// awaited. peek does not consume the intent, so getNextStartedActivity below still
			// returns it.
			waitFor(() -> !platform(key).isAuthorized());
			waitFor(() -> shadowOf(editor.get()).peekNextStartedActivity() != null);
			Intent oauth = shadowOf(editor.get()).getNextStartedActivity();
			// The sign-in activity's "service" extra must name the service whose token was
			// refused.
			assertEquals(key, oauth.getStringExtra("service"));
		}
	}

	@Test
	public void settingsShowSignInStateAndTheButtonSignsOutOrIn() throws Exception {
		// The token is saved before the editor opens, so the dialog starts with Facebook
		// authorized and Twitter not.
		platform("facebook").saveTokens("token-fb", null);
		openEditor();
		editor.get().findViewById(ViewIds.settings).performClick();
		// Idling runs the click's posted work so the settings dialog exists before it is looked
		// up.
		ShadowLooper.idleMainLooper();
		ListView rows = ShadowDialog.getLatestDialog().findViewById(ViewIds.listView);
		assertEquals("Facebook Authorized, Twitter Not authorized", rows(rows));

		// Row 0 is Facebook and is authorized, so its button signs out. Row 1 is Twitter and is
		// not, so its button starts the sign-in flow.
		rows.getChildAt(0).findViewById(ViewIds.action_button).performClick();
		assertNull(platform("facebook").getAccessToken());
		rows.getChildAt(1).findViewById(ViewIds.action_button).performClick();
		signIn(shadowOf(editor.get()).getNextStartedActivity());
		// The same ListView is read again and repopulated by rows(), so both states show as
		// swapped.
		assertEquals("Facebook Not authorized, Twitter Authorized", rows(rows));
	}

	/** Each row's service name and sign-in state. */
	static String rows(ListView list) {
		// Without a layout pass the ListView has no child views, so populateItems builds them from
		// the adapter before they are counted.
		shadowOf(list).populateItems();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Rows are joined with ", " and have none before the first. For example, two rows give
			// "Facebook Authorized, Twitter Not authorized".
			b.append(i == 0 ? "" : ", ").append(((TextView) row.findViewById(ViewIds.service_name)).getText())
					.append(' ').append(((TextView) row.findViewById(ViewIds.status)).getText());
		}
		return b.toString();
	}
}
