/*
 * Points the GCM broadcast receiver at CustomPushIntentService as the service that processes
 * incoming GCM intents.
 */
package common.push.v3.receiver;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

import common.push.v3.service.CustomPushIntentService;

/**
 * BroadcastReceiver for standard GCM client.
 */
public class CustomPushBroadcastReceiver extends GCMBroadcastReceiver {
	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return CustomPushIntentService.class.getCanonicalName();
	}
}
