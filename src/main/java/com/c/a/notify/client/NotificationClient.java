/*
 * Fetches a JSON notification spec for the app and reports it to a ClientDelegate. request checks
 * and completes a copy of the caller's template, builds the spec Uri and checks connectivity. It
 * then starts an AsyncTask that downloads and parses the JSON in the background and hands a
 * NotificationResult to handleResult on the main thread. The running flag is set when a fetch
 * starts and cleared when its result arrives, which allows one fetch at a time per client.
 * setDelegate must be called before request.
 */
package com.c.a.notify.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.app.lib.update.support.PackageDomains;

public class NotificationClient
{
	private ClientDelegate delegate;
	private Context context;
	private FetchTask task;
	private boolean running;

	private NotificationClient()
	{
	}

	public NotificationClient(Context context)
	{
		this.context = context;
	}

	public void setDelegate(ClientDelegate delegate)
	{
		this.delegate = delegate;
	}

	/**
	 * Returns true when a fetch was started and false when the network check declined; bad state
	 * or missing input throws IllegalStateException instead.
	 */
	public boolean request(NotificationRequest template)
	{
		if (running)
			throw new IllegalStateException("already running");

		if (template.sequence == null)
			throw new IllegalStateException("current sequence is not given");

		if (delegate == null)
			throw new IllegalStateException("delegate is null");

		// Defaults are filled on a copy so the caller's template can be reused for later requests.
		final NotificationRequest request = new NotificationRequest(template);
		if (request.packageName == null)
			request.setPackageName(this.context.getPackageName());

		// The company defaults to a domain derived from the package name; if that also yields
		// null, the request throws before building any Uri.
		if (request.company == null)
			request.setCompany(PackageDomains.extractDomain(request.packageName));

		if (request.company == null)
			throw new IllegalStateException("company is null");

		if (request.locale == null)
			request.setLocale(Locale.getDefault());

		// Milliseconds, used for both the connect timeout and the socket timeout.
		if (request.timeout == null)
			request.timeout = 10000;

		Uri uri = request.uri;
		if (uri == null)
			uri = Uri.parse("https://appln." + request.company + "/notification/").buildUpon().appendPath(request.platform).appendPath(request.packageName)
					.appendEncodedPath("spec.json").appendQueryParameter("sequence", request.sequence + "").build();

		// running is set before onStart, so a delegate that calls request from onStart gets an
		// exception rather than a second fetch.
		if (request.skipNetworkCheck || isNetworkAvailable()) {
			running = true;
			delegate.onStart(this);
			task = startFetch(uri, request);
			return true;
		}

		// No onStart, onError or onSuccess callback is made in this case.
		return false;
	}

	private FetchTask startFetch(Uri uri, final NotificationRequest request)
	{
		FetchTask task = new FetchTask()
		{
			// Runs on a background thread, which keeps fetchJson's blocking network call off the
			// main thread.
			protected NotificationResult doInBackground(Uri... params)
			{
				Uri uri = params[0];
				JSONObject json = fetchJson(uri, request.timeout);
				// status 3: nothing usable was fetched
				if (json == null)
					return new NotificationResult(3);

				return new NotificationResult(json, request);
			}

			// Runs on the main thread, so delegate callbacks from handleResult arrive there. The
			// request's locale is attached here so that getMessage and getOkButton can localize
			// later.
			protected void onPostExecute(NotificationResult result)
			{
				// status 1: no result at all
				if (result == null)
					result = new NotificationResult(1);
				else
					result.setLocale(request.locale);

				handleResult(this, result);
			}

			// AsyncTask calls this instead of onPostExecute after cancellation, so running is
			// still cleared through handleResult.
			protected void onCancelled()
			{
				// status 2: cancelled
				handleResult(this, new NotificationResult(2));
			}
		};
		task.execute(uri);
		return task;
	}

	/**
	 * Returns null on any download or parse failure and logs the exception, so callers see one
	 * failure path.
	 */
	private JSONObject fetchJson(Uri uri, int timeout)
	{
		Log.d("NotificationClient", "fetch " + uri.toString());

		byte[] bytes = null;
		try {
			bytes = download(uri, timeout);
		}
		catch (ClientProtocolException e) {
			Log.w("NotificationClient", e);
		}
		catch (IllegalStateException e) {
			Log.w("NotificationClient", e);
		}
		catch (IOException e) {
			Log.w("NotificationClient", e);
		}

		JSONObject json = null;
		if (bytes != null)
			try {
				// The cast throws when the body is valid JSON but not an object, such as an array,
				// and the catch turns that into null as well.
				json = (JSONObject) (new JSONTokener(new String(bytes)).nextValue());
			}
			catch (Exception e) {
				Log.w("NotificationClient", e);
			}
		return json;
	}

	private void handleResult(FetchTask task, NotificationResult result)
	{
		// Cleared before the delegate runs, so a callback may start the next request.
		running = false;
		if (result.hasError())
			delegate.onError(this, result.getStatus());
		else
			delegate.onSuccess(this, result);
	}

	/**
	 * With no active network this returns false without asking the delegate; otherwise the
	 * delegate's shouldFetch decides.
	 */
	private boolean isNetworkAvailable()
	{
		ConnectivityManager conn = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		boolean available = false;

		if (networkInfo == null) {
			Log.w("NotificationClient", "getActiveNetworkInfo() => null");
		}
		else {
			available = delegate.shouldFetch(this, networkInfo);
		}
		return available;
	}

	/**
	 * Returns the body only for status 200; other statuses are logged and return null, while
	 * transport failures propagate as IOException to fetchJson.
	 */
	private byte[] download(Uri uri, int timeout) throws IOException
	{
		HttpGet method = new HttpGet(uri.toString());
		DefaultHttpClient client = new DefaultHttpClient();

		HttpConnectionParams.setConnectionTimeout(client.getParams(), timeout);
		HttpConnectionParams.setSoTimeout(client.getParams(), timeout);

		HttpResponse response = client.execute(method);
		byte[] bytes = null;
		if (response != null) {
			int status = response.getStatusLine().getStatusCode();
			if (status != HttpStatus.SC_OK) {
				Log.w("NotificationClient", "unexpected status code: " + status);
			}
			else {
				bytes = EntityUtils.toByteArray(response.getEntity());
			}
		}
		// Each call builds its own client, so shutting down its connection manager releases its
		// connections.
		client.getConnectionManager().shutdown();
		return bytes;
	}

}
