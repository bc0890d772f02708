/*
 * Background task type that downloads a Uri and produces a NotificationResult.
 */
package com.c.a.notify.client;

import android.net.Uri;
import android.os.AsyncTask;

abstract class FetchTask extends AsyncTask<Uri, Void, NotificationResult>
{
}
