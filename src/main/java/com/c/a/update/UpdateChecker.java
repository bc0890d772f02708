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
    private boolean checking;

    private UpdateChecker()
    {
    }

    public UpdateChecker(Context context)
    {
        this.context = context;
    }

    public UpdateChecker(Context context, UpdateListener delegate)
    {
        this(context);
        setListener(delegate);
    }

    private int getCurrentVersionCode()
    {
        return getVersionCode(context);
    }

    public static int getVersionCode(Context context)
    {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try
        {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch(PackageManager.NameNotFoundException nnfe)
        {
            Log.w("UpdateChecker", nnfe);
        }
        return pi.versionCode;
    }

    private UpdateTask startTask(final Uri uri, final UpdateRequest request)
    {
        UpdateTask updateTask = new UpdateTask()
        {
            protected RemoteVersionInfo doInBackground(Uri... uris)
            {
                return runFetch(uris);
            }

            protected void onCancelled()
            {
                deliverResult(this, new RemoteVersionInfo(2));
            }

            protected RemoteVersionInfo runFetch(Uri uris[])
            {
                JSONObject json = fetchJson(uris[0], request.timeout.intValue());
                if(json == null)
                {
                    return new RemoteVersionInfo(3);
                } else
                {
                    return new RemoteVersionInfo(json, request);
                }
            }

            protected void onPostExecute(RemoteVersionInfo remoteversioninfo)
            {
                handleResult(remoteversioninfo);
            }

            protected void handleResult(RemoteVersionInfo r)
            {
                if(r == null)
                {
                    r = new RemoteVersionInfo(1);
                } else
                {
                    r.setLocale(request.locale);
                    r.setCurrentVersion(request.currentVersionCode.intValue());
                }
                deliverResult(this, r);
            }
        };
        updateTask.execute(new Uri[] {
            uri
        });
        return updateTask;
    }

    private JSONObject fetchJson(Uri uri, int i)
    {
        JSONObject ret = null;
        Log.d(TAG, (new StringBuilder()).append("fetch ").append(uri.toString()).toString());

        byte bytes[] = null;
        try
        {
            bytes = download(uri, i);
        } catch(ClientProtocolException cpe)
        {
            Log.w("UpdateChecker", cpe);
        } catch(IllegalStateException ise)
        {
            Log.w("UpdateChecker", ise);
        } catch(IOException ioe)
        {
            Log.w("UpdateChecker", ioe);
        }
        if(bytes != null)
            try
            {
                ret = (JSONObject)(new JSONTokener(new String(bytes))).nextValue();
            } catch(Exception jex)
            {
                Log.w("UpdateChecker", jex);
            }
        return ret;
    }

    private void deliverResult(UpdateTask updatetask, RemoteVersionInfo r)
    {
        checking = false;
        if(r.hasError())
        {
            int reason = r.getStatus();
            listener.onCheckError(this, reason);
        } else
        {
            listener.onCheckFinished(this, r);
        }
    }

    private boolean isNetworkAvailable()
    {
        boolean ret = false;
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();
        if(networkinfo == null)
        {
            Log.w("UpdateChecker", "getActiveNetworkInfo() => null");
            ret = false;
        } else
        {
            ret = listener.shouldCheck(this, networkinfo);
        }
        return ret;
    }

    private byte[] download(Uri uri, int i)
        throws IOException, ClientProtocolException, IllegalStateException
    {
        byte ret[] = null;
        HttpGet get = new HttpGet(uri.toString());
        DefaultHttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), i);
        HttpConnectionParams.setSoTimeout(client.getParams(), i);
        HttpResponse response = client.execute(get);
        if(response == null)
        {
            ret = null;
        } else
        {
            int code = response.getStatusLine().getStatusCode();
            if(code != 200)
            {
                Log.w("UpdateChecker", (new StringBuilder()).append("unexpected status code: ").append(code).toString());
                ret = null;
            } else
            {
                ret = EntityUtils.toByteArray(response.getEntity());
            }
        }
        client.getConnectionManager().shutdown();
        return ret;
    }


    public void setListener(UpdateListener listener)
    {
        this.listener = listener;
    }

    public boolean check(UpdateRequest request)
    {
        if(checking)
            throw new IllegalStateException("already running");
        if(listener == null)
            throw new IllegalStateException("delegate is null");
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
            request.currentVersionCode = Integer.valueOf(getCurrentVersionCode());
        if(request.timeout == null)
            request.timeout = DEFAULT_TIMEOUT;
        Uri uri = request.uri;
        if(uri == null)
            uri = Uri.parse((new StringBuilder()).append("https://appversion.").append(request.company).append("/version/").toString()).buildUpon().appendPath(request.platform).appendPath(request.packageName).appendEncodedPath("spec.json").build();
        if(request.ignoreNetwork || isNetworkAvailable())
        {
            checking = true;
            listener.onCheckStarted(this);
            task = startTask(uri, request);
            return true;
        } else
        {
            return false;
        }
    }

    private static final Integer DEFAULT_TIMEOUT = Integer.valueOf(10000);
    private static final String TAG = "UpdateChecker";

}
