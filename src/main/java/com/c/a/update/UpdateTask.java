/*
 * AsyncTask that turns a version-file Uri into a RemoteVersionInfo; UpdateChecker subclasses it.
 */
package com.c.a.update;

import android.net.Uri;
import android.os.AsyncTask;

abstract class UpdateTask extends AsyncTask<Uri,Void,RemoteVersionInfo>
{
}
