/*
 * Asks a server whether a newer version of an app exists and reports the answer through an
 * UpdateListener. check copies the request and fills in the package, company, locale, version
 * code, timeout and Uri. Unless ignoreNetwork is set, it asks the listener whether the current
 * network is fit, then starts an UpdateTask. The task downloads and parses JSON off the main
 * thread and wraps it in a RemoteVersionInfo, and deliverResult hands that to onCheckFinished or
 * onCheckError. The checking flag, set in check and cleared in deliverResult, allows one check at
 * a time per instance.
 */
package com.c.a.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

public class UpdateChecker
{
    private Context context;
    private UpdateListener listener;
    private UpdateTask task;
    /**
     * True from a started check until its result or cancellation is delivered.
     */
    private boolean checking;

    private UpdateChecker()
    {
    }

    /**
     * A listener must be set before check is called.
     */
    public UpdateChecker(Context context)
    {
        this.context = context;
    }

    public UpdateChecker(Context context, UpdateListener listener)
    {
        this(context);
        setListener(listener);
    }

    private int getCurrentVersionCode()
    {
        return getVersionCode(context);
    }

    /**
     * Reads the installed versionCode of the context's own package.
     */
    public static int getVersionCode(Context context)
    {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try
        {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch(PackageManager.NameNotFoundException nnfe)
        {
            Log.w(TAG, nnfe);
        }
        return pi.versionCode;
    }

    private UpdateTask startTask(final Uri uri, final UpdateRequest request)
    {
        // The anonymous task closes over the completed request, so the background fetch and result
        // handling both see the filled-in values.
        UpdateTask updateTask = new UpdateTask()
        {
            protected RemoteVersionInfo doInBackground(Uri... uris)
            {
                return runFetch(uris);
            }

            protected void onCancelled()
            {
                // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so cancellation
                // is delivered as status 2.
                deliverResult(this, new RemoteVersionInfo(2));
            }

            protected RemoteVersionInfo runFetch(Uri uris[])
            {
                // check has filled in timeout, so it is non-null here.
                JSONObject json = fetchJson(uris[0], request.timeout);
                if(json == null)
                {
                    // Any download or parse failure becomes status 3.
                    return new RemoteVersionInfo(3);
                } else
                {
                    return new RemoteVersionInfo(json, request);
                }
            }

            protected void onPostExecute(RemoteVersionInfo result)
            {
                handleResult(result);
            }

            protected void handleResult(RemoteVersionInfo result)
            {
                if(result == null)
                {
                    // A null result maps to status 1. Otherwise the locale and installed version
                    // are attached, so the VersionInfo can answer getLocalizedMessage and
                    // isUpdateAvailable.
                    result = new RemoteVersionInfo(1);
                } else
                {
                    result.setLocale(request.locale);
                    result.setCurrentVersion(request.currentVersionCode);
                }
                deliverResult(this, result);
            }
        };
        updateTask.execute(uri);
        return updateTask;
    }

    private JSONObject fetchJson(Uri uri, int timeout)
    {
        JSONObject json = null;
        Log.d(TAG, "fetch " + uri.toString());

        byte bytes[] = null;
        try
        {
            // Every download exception is logged and leaves bytes null, so the method returns
            // null.
            bytes = download(uri, timeout);
        } catch(ClientProtocolException cpe)
        {
            Log.w(TAG, cpe);
        } catch(IllegalStateException ise)
        {
            Log.w(TAG, ise);
        } catch(IOException ioe)
        {
            Log.w(TAG, ioe);
        }
        if(bytes != null)
            try
            {
                // Bytes are decoded with the platform default charset. A top-level value that is
                // not an object makes the cast throw, which is caught below and yields null.
                json = (JSONObject)(new JSONTokener(new String(bytes))).nextValue();
            } catch(Exception jex)
            {
                Log.w(TAG, jex);
            }
        return json;
    }

    private void deliverResult(UpdateTask task, RemoteVersionInfo result)
    {
        // Cleared before the listener runs, so the listener may start a new check from its
        // callback.
        checking = false;
        if(result.hasError())
        {
            // The status uses RemoteVersionInfo's codes: 1, 2 or 3.
            listener.onCheckError(this, result.getStatus());
        } else
        {
            listener.onCheckFinished(this, result);
        }
    }

    private boolean isNetworkAvailable()
    {
        boolean available = false;
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network the check is refused without asking the listener.
        if(networkInfo == null)
        {
            Log.w(TAG, "getActiveNetworkInfo() => null");
        } else
        {
            // The listener decides whether this connection is acceptable for a check.
            available = listener.shouldCheck(this, networkInfo);
        }
        return available;
    }

    private byte[] download(Uri uri, int timeout)
        throws IOException, ClientProtocolException, IllegalStateException
    {
        byte bytes[] = null;
        HttpGet get = new HttpGet(uri.toString());
        DefaultHttpClient client = new DefaultHttpClient();
        // The same value in milliseconds serves as both connection and socket timeout; the default
        // of 10000 is 10 seconds.
        HttpConnectionParams.setConnectionTimeout(client.getParams(), timeout);
        HttpConnectionParams.setSoTimeout(client.getParams(), timeout);
        HttpResponse response = client.execute(get);
        if(response != null)
        {
            int code = response.getStatusLine().getStatusCode();
            // Any status other than 200 leaves bytes null, which fetchJson treats like a failed
            // download.
            if(code != HttpStatus.SC_OK)
            {
                Log.w(TAG, "unexpected status code: " + code);
            } else
            {
                bytes = EntityUtils.toByteArray(response.getEntity());
            }
        }
        client.getConnectionManager().shutdown();
        return bytes;
    }


    public void setListener(UpdateListener listener)
    {
        this.listener = listener;
    }

    /**
     * Returns true when a check was started and false when connectivity or the listener ruled it
     * out. It throws if a check is already running, if no listener is set, or if no company can be
     * found.
     */
    public boolean check(UpdateRequest request)
    {
        if(checking)
            throw new IllegalStateException("already running");
        if(listener == null)
            throw new IllegalStateException("delegate is null");
        // Defaults are filled into a copy, so the caller's request is left unchanged.
        request = new UpdateRequest(request);
        if(request.packageName == null)
            request.setPackageName(context.getPackageName());
        if(request.company == null)
            request.setCompany(PackageDomains.extractDomain(request.packageName));
        if(request.company == null)
            throw new IllegalStateException("company is null");
        if(request.locale == null)
            request.setLocale(Locale.getDefault());
        if(request.currentVersionCode == null)
            request.currentVersionCode = getCurrentVersionCode();
        if(request.timeout == null)
            request.timeout = DEFAULT_TIMEOUT;
        Uri uri = request.uri;
        if(uri == null)
            uri = Uri.parse("https://appversion." + request.company + "/version/").buildUpon().appendPath(request.platform).appendPath(request.packageName).appendEncodedPath("spec.json").build();
        if(request.ignoreNetwork || isNetworkAvailable())
        {
            // checking is set and onCheckStarted is called before the task starts, so the listener
            // hears of the start before any result.
            checking = true;
            listener.onCheckStarted(this);
            task = startTask(uri, request);
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Milliseconds.
     */
    private static final Integer DEFAULT_TIMEOUT = 10000;
    private static final String TAG = "UpdateChecker";

}
