/*
 * Posts an image with its description as a status with media through twitter4j, using a fresh
 * client built from the saved tokens and running the call in an AsyncTask. A session that is not
 * authorized is cancelled at once. An HTTP 401, or a status of -1 whose cause message is "No
 * authentication challenges found", logs the session out and reports cancelled, and any other
 * exception maps through fromException.
 */
package com.pelteto.twitter;

import android.os.AsyncTask;

import com.c.a.m.auth.core.ResultListener;
import com.c.a.m.auth.core.ShareImage;
import com.c.a.m.auth.core.ShareResult;
import com.c.a.m.auth.core.SimpleResult;
import com.c.a.m.auth.core.Uploader;

import java.net.HttpURLConnection;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;

public class TwitterStatusPoster  implements Uploader {
	
	private TwitterConfig config;

	private TwitterStatusPoster() {
		
	}
	
	public TwitterStatusPoster(TwitterConfig config) {
		this.config = config;
	}
	
	final ShareResult toResult(TwitterException ex) {
		ShareResult result;
		
		// A status of -1 means the exception carries no HTTP status code, which is why the cause
		// message is checked below.
		int code = ex.getStatusCode();
		if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
			config.logout();
			result = SimpleResult.cancelled();
		} else {
			if (code == -1) {
				Throwable cause = ex.getCause();
				// treated like an unauthorized response
				if (cause != null && "No authentication challenges found".equals(cause.getMessage())) {
					config.logout();
					return SimpleResult.cancelled();
				}
			}
		  
			result = SimpleResult.fromException(ex);
		}
		return result;
	}
	
	@Override
	public void upload(final ShareImage image, final ResultListener listener) {
		if (!config.isAuthorized()) {
			listener.onComplete(SimpleResult.cancelled());
			return;
		}
		
		final Twitter twitter = config.createTwitterClient();
		
		String description = image.getDescription();
		// A null description becomes empty text.
		final StatusUpdate update = new StatusUpdate(description == null ? "" : description);
		AsyncTask<Void, Void, ShareResult> task = new AsyncTask<Void, Void, ShareResult>() {

			@Override
			protected ShareResult doInBackground(Void... params) {
				// The media stream is attached in the background task, so it is handed over off
				// the main thread.
				update.media(image.getName(), image.getStream());
				try {
					twitter.updateStatus(update);
					return SimpleResult.success();
				} catch (TwitterException ex) {
					return toResult(ex);
				}
				
			}

			@Override
			protected void onPostExecute(ShareResult result) {
				// Runs on the main thread, so the listener is called once there with the success
				// or mapped failure.
				listener.onComplete(result);
			}

		};
		task.execute();
	}

}
