package common.push.v3.receiver;

import android.content.Context;

import com.google.android.a.b_2;

import common.push.v3.service.CustomPushIntentService;

/**
 * BroadcastReceiver for standard GCM client.
 */
public class CustomPushBroadcastReceiver extends b_2 {
	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return CustomPushIntentService.class.getCanonicalName();
	}
}
