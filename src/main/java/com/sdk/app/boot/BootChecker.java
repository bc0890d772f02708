/*
 * Asks a server whether access is restricted for this app and reports the answer through a
 * BootCallback. check fills a copy of the BootConfig with defaults taken from the package and its
 * domain, then builds the request URI. Unless the network check is skipped, it requires a
 * connected network before sending an HTTP GET. The completion listener routes the response to
 * onResponse, which parses the JSON body and calls the callback with the flag, or with false on
 * failure. setCallback must be called before check.
 */
package com.sdk.app.boot;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.c.a.http.CompletionListener;
import com.c.a.http.HttpDownload;
import com.app.lib.update.support.PackageDomains;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BootChecker {
    private Context context;
    private boolean running;
    private BootCallback callback;

    private BootChecker() {

    }

    public BootChecker(Context context) {
        this.context = context;
    }

    public static String getAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("AccLog", e);
        }
        return packageInfo.versionName;
    }

    /**
     * An incomplete download, or any exception thrown while parsing, is reported as false. The
     * callback call sits outside the try, so exceptions it throws itself propagate.
     */
    final void onResponse(final HttpDownload download, boolean completed) {
        boolean result = false;
        try {
            if (completed) {
                result = parseResponse(download);
            }
        } catch (Exception ignored) {
        }
        callback.onResult(result);
    }

    /**
     * Any status other than 200 gives false. The body is decoded with the platform default
     * charset. If the body is not a JSON object, the cast throws, the exception is logged and the
     * result is false. optBoolean yields false when data1 is absent or cannot be read as a
     * boolean.
     */
    private boolean parseResponse(final HttpDownload download) {
        if (download.getResponse().getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            return false;
        } else {
            JSONObject data = null;
            try {
                JSONTokener tokener = new JSONTokener(new String(download.getBytes()));
                data = (JSONObject) tokener.nextValue();
            } catch (Exception e) {
                Log.w("AccLog", e);
            }
            if (data == null) return false;
            boolean isAccessRestricted = data.optBoolean("data1");
            return isAccessRestricted;
        }
    }

    /**
     * No active network (a null info) counts as unavailable; otherwise the result is whether that
     * network is connected.
     */
    private boolean isNetworkAvailable() {
        boolean result;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            Log.w("AccLog", "getActiveNetworkInfo() => null");
            result = false;
        } else {
            result = networkInfo.isConnected();
        }
        return result;
    }

    /**
     * The anonymous listener holds a reference to this instance, so the download result comes back
     * to this checker's onResponse.
     */
    private void start(Uri uri) {
        HttpGet req = new HttpGet(uri.toString());
        CompletionListener completionListener = new CompletionListener() {
            @Override
            public void onCompletion(HttpDownload download, boolean completed) {
                onResponse(download, completed);
            }
        };
        HttpDownload dl = new HttpDownload(req, 256 * 1024L, completionListener);
        dl.start();
    }

    public void setCallback(BootCallback callback) {
        this.callback = callback;
    }

    public boolean check() {
        return check(new BootConfig());
    }

    public boolean check(BootConfig config) {
        // Both guards run before any work, so a rejected call changes nothing.
        if (running) {
            throw new IllegalStateException("already running");
        }

        if (callback == null) {
            throw new IllegalStateException("calback is null");
        }

        // work on a copy so the caller's configuration stays unchanged
        BootConfig settings = new BootConfig(config);

        // default settings
        if (settings.bundleId == null) {
            settings.setBundleId(context.getPackageName());
        }
        if (settings.company == null) {
            settings.setCompany(PackageDomains.getAppDomain(context));
        }

        // This runs after the domain fallback and throws even when the config supplies an explicit
        // uri.
        if (settings.company == null) {
            throw new IllegalStateException("company is null");
        }

        if (settings.version == null) {
            settings.setVersion(getAppVersion(context));
        }

        if (settings.timeout == null) {
            settings.setTimeout(10000);
        }

        Uri uri = settings.uri;
        // A uri from the config is used as given, with no bundleId or version parameters added.
        // Otherwise the host is the company prefixed with acclog., the path is /boot, and bundleId
        // and version become query parameters.
        if (uri == null) {
            String uriString = "https://acclog." + settings.company + "/boot";
            uri = Uri.parse(
                    uriString
            ).buildUpon().appendQueryParameter(
                    "bundleId", settings.bundleId
            ).appendQueryParameter(
                    "version", settings.version
            ).build();
        }

        // If the network check fails, false is returned and running stays false, so check can be
        // called again. running is set only once a request is about to start, and after that any
        // further check on this instance throws.
        if (!settings.skipNetworkCheck && !isNetworkAvailable()) {
            return false;
        } else {
            running = true;
        }

        start(uri);

        return true;
    }
}
