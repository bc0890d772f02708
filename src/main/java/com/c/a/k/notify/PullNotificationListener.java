/*
 * Lets the caller veto a fetched notification and react to its dialog's OK or Cancel button.
 */
package com.c.a.k.notify;

import com.c.a.notify.client.NotificationData;

public interface PullNotificationListener {
	boolean shouldHandle(PullNotification client, NotificationData data);
	void onConfirm(PullNotification client, NotificationData data);
	void onCancel(PullNotification client, NotificationData data);
}
