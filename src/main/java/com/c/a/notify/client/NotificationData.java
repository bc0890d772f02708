/*
 * Read-only view of a fetched notification, which NotificationClient hands to onSuccess.
 */
package com.c.a.notify.client;

import android.net.Uri;

public interface NotificationData
{
	public long getSequence();

	public Uri getUri();

	public String getMessage();

	public String getTitle();

	public String getOkButton();
}
