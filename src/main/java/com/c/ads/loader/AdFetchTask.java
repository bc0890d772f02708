/*
 * Runs one ad request off the main thread. It downloads the JSON list from the owner's request
 * Uri, picks one entry at random, then downloads and decodes that entry's image, wrapping the
 * outcome in a Runnable. onPostExecute runs the Runnable on the main thread, so a task that is not
 * cancelled gives the listener one call, either onLoaded or onError. Cancellation is checked
 * between stages and inside the read loop. A cancelled task returns null, which AsyncTask routes
 * to onCancelled instead of onPostExecute.
 */
package com.c.ads.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdFetchTask extends AsyncTask<Void, Void, Runnable> implements AdRequest {
	final AdApiClient owner;
	AdListener listener;

	AdFetchTask(AdApiClient owner, AdListener listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}

	private Drawable decodeImage(String uri) throws IOException {
		byte[] bytes = this.download(uri);
		// If the task was cancelled during or after the download, the bytes are dropped here
		// without decoding.
		if(this.isCancelled()) {
			return null;
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDensity = 0;

		Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
		// Null here reaches loadAd, which reports it as a decode failure.
		if(bmp == null) {
			return null;
		}
		
		return new BitmapDrawable(
				this.owner.context.getResources(),
				bmp);
	}

	private AdRequest asRequest() {
		return this;
	}

	private Runnable deliverItem(final BannerItem item) {
		return new Runnable() {
			@Override
			public void run() {
				AdFetchTask.this.listener.onLoaded(asRequest(), item);
			}
		};
	}

	private Runnable deliverError(final AdError error) {
		return new Runnable() {
			@Override
			public void run() {
				AdFetchTask.this.listener.onError(asRequest(), error);
			}
		};
	}

	private byte[] readAll(InputStream content) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buff = new byte[4096];
		// Fills the 4096-byte buffer across reads and flushes it when it is full or the stream
		// ends. For example, reads of 3000 and 1096 bytes fill it and it is flushed; the next read
		// returns -1 with index 0, which ends the loop without another write.
		int index = 0;
		for(;;) {
			if(this.isCancelled()) {
				return new byte[0];
			}

			int bytesRead = content.read(buff, index, buff.length - index);

			if(bytesRead > 0) {
				index += bytesRead;
			}

			assert index >= 0;
			assert index <= buff.length;

			if(bytesRead == -1 && index > 0 || index == buff.length) {
				output.write(buff, 0, index);
				index = 0;
			}

			if(bytesRead == -1) {
				break;
			}
		}

		return output.toByteArray();
	}

	private byte[] readBody(HttpResponse response) throws IOException {
		HttpEntity entity = response.getEntity();
		if(entity == null) {
			return new byte[0];
		}
		return readAll(entity.getContent());
	}

	private Runnable loadAd() {
		// try to call JSON API.
		String result = null;
		try {
			result = new String(this.download(this.owner.requestUri.toString()), "UTF-8");
		}
		catch(IOException ex) {
			return this.deliverError(new ExceptionError(ex));
		}

		if(this.isCancelled()) {
			return this.skipDelivery();
		}
		
		// download returns an empty array for any non-200 status, so that case arrives here as an
		// empty string.
		if(TextUtils.isEmpty(result)) {
			return this.deliverError(new ExceptionError("unexpected response"));
		}

		String link;
		String source;
		try {
			JSONArray items = new JSONArray(result);
			if(items.length() == 0) {
				return this.deliverError(new ExceptionError("no advertisements available"));
			}

			// nextInt(length) yields 0 to length-1, so a list of 3 picks index 0, 1 or 2. A
			// missing link or img key throws JSONException.
			JSONObject item = items.getJSONObject(this.owner.random.nextInt(items.length()));
			link = item.getString("link");
			source = item.getString("img");
		}
		catch(JSONException ex) {
			return this.deliverError(new ExceptionError(ex));
		}

		if(this.isCancelled()) {
			return this.skipDelivery();
		}

		Drawable drawable = null;
		try {
			drawable = decodeImage(source);
		}
		catch(Exception ex) {
			return this.deliverError(new ExceptionError(ex));
		}
		
		if(this.isCancelled()) {
			return this.skipDelivery();
		}

		if(drawable == null) {
			return this.deliverError(new ExceptionError(
					"failed to decode image data (" +
					"maybe due to a network error, or " +
					"corrupted data)"));
		}

		// The link string fills DrawableItem's title slot, so BannerItem.getTitle returns it.
		return this.deliverItem(new DrawableItem(link, drawable));
	}

	private byte[] download(String uri) throws IOException {
		HttpUriRequest request = new HttpGet(uri);
		HttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(request);

			// A status other than 200 yields an empty array, not an exception.
			if(HttpStatus.SC_OK != response.getStatusLine().getStatusCode()) {
				return new byte[0];
			}
			else {
				return this.readBody(response);
			}
		}
		finally {
			// Each download builds its own client and shuts its connections down here, whether the
			// request succeeds or throws.
			client.getConnectionManager().shutdown();
		}
	}

	private Runnable skipDelivery() {
		return null;
	}

	/**
	 * {@link AsyncTask#doInBackground(Object[])}による実際の処理
	 * 
	 * 実際の広告を取得する処理はここで行われる。
	 * 
	 * @param params 指定された引数。
	 * @return 結果を通知する{@link Runnable}。キャンセルされた場合は{@code null}。
	 */
	protected Runnable loadInBackground(Void... params) {
		try {
			return this.loadAd();
		}
		catch(Exception ex) {
			// Runtime failures that escape loadAd still reach the listener as onError.
			return this.deliverError(new ExceptionError(ex));
		}
	}

	/**
	 * Called from {@link #onPostExecute(Runnable)}
	 * 
	 * @param result {@link #loadInBackground(Void...)}が返した実行結果。
	 */
	protected void runDelivery(Runnable result) {
		result.run();
	}

	@Override
	protected Runnable doInBackground(Void... params) {
		return this.loadInBackground(params);
	}

	@Override
	protected void onPostExecute(Runnable result) {
		this.runDelivery(result);
	}

	/**
	 * Left empty, so a cancelled request gives the listener no callback.
	 */
	@Override
	protected void onCancelled() {
	}
}
