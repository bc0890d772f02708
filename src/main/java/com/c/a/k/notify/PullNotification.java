/*
 * Fetches a notification through NotificationClient and shows it at most once per sequence number,
 * in a dialog that only its buttons can close. sendRequest makes this object the client's delegate
 * and sends the company, the package name and the stored sequence. onSuccess keeps only data whose
 * sequence is above the stored one and that the listener, if there is one, accepts; showDialogFor
 * then shows the data and saves its sequence. The stored sequence lives under "sequence" in the
 * lazily opened "PullNotification" preferences and defaults to 0.
 */
package com.c.a.k.notify;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.c.a.notify.client.ClientDelegate;
import com.c.a.notify.client.NotificationClient;
import com.c.a.notify.client.NotificationData;
import com.c.a.notify.client.NotificationRequest;

public class PullNotification implements ClientDelegate {
	PullNotificationListener listener;
	private String packageName, company;
	private Context context;
	private SharedPreferences prefs;

	private PullNotification(Context context, String packageName, String company, PullNotificationListener listener) {
		this.context = context;
		this.packageName = packageName;
		this.company = company;
		this.listener = listener;
	}
	
	public static PullNotification create(Context context, String packageName, String company, PullNotificationListener listener) {
		return new PullNotification(context, packageName, company, listener);
	}
	
	/**
	 * Uses text when it is non-empty; otherwise it looks up the string resource named
	 * PullNotification_ plus key in the app's package, where an id of 0 means there is none and
	 * defValue is used, so key "ok" tries PullNotification_ok before falling back to "OK".
	 */
	private String resolveString(Context context, String text, String key, String defValue) {
		String resolved = text;
		if (TextUtils.isEmpty(resolved)) {
			String name = "PullNotification_"+key;
			int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
			if (id != 0) {
				resolved = context.getResources().getString(id);
			} else {
				resolved = defValue;
			}
		}
		
		return resolved;
	}

	private void openUri(Context context, Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
	}

	public Dialog createDialog(final Context context, final NotificationData data) {
		AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(false)
		.setMessage(data.getMessage())
		.setPositiveButton(resolveString(context, data.getOkButton(), "ok", "OK"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.onConfirm(PullNotification.this, data);
				}
				openUri(context, data.getUri());
			}
		})
		.setNegativeButton(resolveString(context, null, "cancel", "Cancel"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.onCancel(PullNotification.this, data);
				}
			}
		}).create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
	
	public SharedPreferences getPrefs() {
		if (prefs==null) {
			prefs = context.getSharedPreferences("PullNotification", Context.MODE_PRIVATE);
		}
		return prefs;
	}
	
	public void saveSequence(NotificationData data) {
		long sequence = data.getSequence();
		SharedPreferences.Editor editor = getPrefs().edit();
		// Only a higher sequence is written, so the stored value never goes down: with 5 stored
		// and data numbered 3, 5 stays.
		if (getSequence()<sequence) {
			editor.putLong("sequence", data.getSequence());
		}
		editor.commit();
	}

	@Override
	public void onStart(NotificationClient client) {

	}

	@Override
	public void onError(NotificationClient client, int errorCode) {

	}

	@Override
	public void onSuccess(NotificationClient client, NotificationData data) {
		// With 4 stored, data numbered 4 is skipped and 5 is shown; a null listener lets every
		// newer notification through.
		if (data.getSequence()>getSequence() && (listener==null || listener.shouldHandle(this, data))) {
			showDialogFor(data);
		}
	}

	@Override
	public boolean shouldFetch(NotificationClient client, NetworkInfo network) {
		// network is dereferenced directly, so the client must pass a non-null NetworkInfo.
		if (network.isConnected()) {
			return true; 
		} else {
			return false;
		}
	}
	
	public void sendRequest() {
		NotificationClient client = new NotificationClient(context);
		NotificationRequest request = new NotificationRequest().setCompany(company).setPackageName(packageName).setSequence(getSequence());
		client.setDelegate(this);
		client.request(request);
	}
	
	public void showMessage(Context context, NotificationData data) {
		createDialog(context, data).show();
		// The sequence is saved as soon as the dialog is shown, whichever button is pressed later,
		// so the same notification is not shown again.
		saveSequence(data);
	}
	
	public void showDialogFor(NotificationData data) {
		showMessage(context, data);
	}
	
	public long getSequence() {
		return getPrefs().getLong("sequence", 0);
	}
}
