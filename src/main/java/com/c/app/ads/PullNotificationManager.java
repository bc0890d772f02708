/*
 * Runs an update check and a pull-notification request, and sends any dialog either one wants to
 * show through one shared RunnableQueue, so the dialogs appear one at a time. Each call builds a
 * local listener. When the library asks whether to show, the listener wraps the showing in a
 * runnable, enqueues it and returns false. When the user answers the dialog, the listener
 * completes its own runnable, and that lets the queue start the next dialog.
 */
package com.c.app.ads;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import com.c.a.notify.client.NotificationData;
import com.c.a.k.notify.PullNotification;
import com.c.a.k.notify.PullNotificationListener;
import com.c.a.update.VersionInfo;
import com.app.lib.update.support.LinkType;
import com.app.lib.update.support.UpdateChecker;
import com.app.lib.update.support.UpdateInterceptor;

public class PullNotificationManager {
	private AdTarget config;

	RunnableQueue queue = new RunnableQueue();

	public AdTarget getConfig() {
		return config;
	}

	public void checkForUpdate(Context context)
	{
		checkForUpdate(context, null);
	}

	public void checkForUpdate(Context context, AdTarget config) {
		// An explicit config is used first, then the stored one, then a blank target whose fields
		// are null.
		if(config == null)config = getConfig();
		if(config == null) config = new AdTarget();

		class Loader implements UpdateInterceptor
		{
			private Runnable runnable;	// 标识自己
			@Override
			public boolean shouldOpenUri(UpdateChecker checker, Uri uri, LinkType type) {
				// Following a link counts as finishing with the update dialog, so the queue can
				// move on.
				queue.complete(runnable);
				return true;
			}

			@Override
			public boolean shouldShowUpdate(final UpdateChecker checker, final VersionInfo info) {
				runnable = new Runnable() {
					@Override
					public void run() {
						checker.showUpdateDialog(info);
					}
				};
				queue.enqueue(runnable);
				// The dialog is not shown here. The queue calls showUpdateDialog when this
				// runnable's turn comes.
				return false;
			}

			@Override
			public void onLater(UpdateChecker checker) {
				// Choosing "later" also ends this dialog's turn in the queue.
				queue.complete(runnable);
			}
		}

		UpdateInterceptor interceptor = new Loader();
		UpdateChecker.create(context, config.resourceName, config.defaultText, interceptor)
			.checkForUpdate();
	}

	public void showPullNotification(Context context) {
		showPullNotification(context, null);
	}

	public void showPullNotification(Context context, AdTarget config) {
		if(config == null) config = getConfig();
		if(config == null) config = new AdTarget();

		class Loader implements PullNotificationListener
		{
			private Runnable runnable;	// 标识自己
			@Override
			public void onConfirm(PullNotification notification,
					NotificationData data) {
				// Both confirm and cancel complete the runnable, so either answer lets the next
				// queued dialog appear.
				queue.complete(runnable);
			}

			@Override
			public boolean shouldHandle(final PullNotification notification,
					final NotificationData data) {
				runnable = new Runnable() {
					@Override
					public void run() {
						Dialog dlg = notification.createDialog(context, data);
						dlg.show();
						// The sequence is saved only after the dialog has actually been shown.
						notification.saveSequence(data);
					}
				};
				queue.enqueue(runnable);
				return false;
			}

			@Override
			public void onCancel(PullNotification notification,
					NotificationData data) {
				queue.complete(runnable);
			}
		};

		PullNotificationListener listener = new Loader();
		PullNotification.create(context, config.resourceName, config.defaultText, listener)
			.sendRequest();
	}

}
