/*
 * Callbacks NotificationClient makes around a fetch: shouldFetch can veto the active network,
 * onStart precedes the download, then onError or onSuccess reports the outcome.
 */
package com.c.a.notify.client;

import android.net.NetworkInfo;

public interface ClientDelegate
{
	public void onStart(final NotificationClient client);
	public void onError(final NotificationClient client, final int status);
	public void onSuccess(final NotificationClient client, final NotificationData data);
	public boolean shouldFetch(final NotificationClient client, final NetworkInfo info);
}
